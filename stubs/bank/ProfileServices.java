// Part of the bank server stand-in: the side menu's services (password change, notifications read, feedback).
package bank;

import java.util.List;
import java.util.Map;

class ProfileServices {
    private final Bank bank;

    ProfileServices(Bank bank) {
        this.bank = bank;
    }

    // 58 (the app's added id): checks the current password, stores the new one and clears the password status
    // (and the expired-password status 10).
    List<Map<String, Object>> changePassword(Bank.Call c) {
        if (!c.client.get("password").equals(c.p("OLDPASSWORD"))) {
            return Bank.record(c, "001", "Mot de passe actuel incorrect.", null);
        }
        if (c.p("NEWPASSWORD").length() < 4) {
            return Bank.record(c, "002", "Le nouveau mot de passe doit compter au moins 4 chiffres.", null);
        }
        bank.set(c.client.owner, "password", c.p("NEWPASSWORD"));
        bank.set(c.client.owner, "PasswordStatus", "0");
        if (c.client.get("ClientStatus").equals("10")) {
            bank.set(c.client.owner, "ClientStatus", "0");
        }
        return Bank.record(c, "000", "Votre mot de passe a \u00e9t\u00e9 modifi\u00e9.", List.of(Map.of("PasswordStatus", c.client.get("PasswordStatus"))));
    }

    // 116: marks read the client's notifications whose ids NOTIFICATIONS lists ("id/id/...").
    List<Map<String, Object>> markRead(Bank.Call c) {
        List<String> ids = List.of(c.p("NOTIFICATIONS").split("/"));
        int marked = 0;
        for (Bank.Rec n : bank.all("notification", c.client.owner)) {
            if (ids.contains(n.get("id")) && n.get("read").equals("false")) {
                n.fields.put("read", "true");
                marked++;
            }
        }
        return Bank.record(c, "000", marked + " notification(s) lue(s).", null);
    }

    // 47: keeps the client's feedback ("Avis") as a notice record.
    List<Map<String, Object>> notice(Bank.Call c) {
        Bank.Rec notice = bank.add("notice", c.client.owner);
        notice.fields.put("subject", c.p("SUBJECT"));
        notice.fields.put("message", c.p("MESSAGE"));
        notice.fields.put("channel", c.p("CHANNEL"));
        return Bank.record(c, "000", "Merci, votre avis n\u00b0" + bank.all("notice", c.client.owner).size() + " a bien \u00e9t\u00e9 envoy\u00e9.", null);
    }
}
