// Part of the bank server stand-in: cheques, cheque images and cheque-book / LCN demands.
package bank;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ChequeServices {
    private final Bank bank;

    ChequeServices(Bank bank) {
        this.bank = bank;
    }

    private List<Map<String, Object>> cheques(Bank.Call c, String issent) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : bank.maps("cheque", c.client.owner)) {
            if (issent.equals(m.get("Issent"))) list.add(m);
        }
        return list;
    }

    // 900024: two records, the cheques the client issued, then those the client received.
    List<Map<String, Object>> list(Bank.Call c) {
        List<Map<String, Object>> records = Bank.record(c, "000", "", cheques(c, "0"));
        records.addAll(Bank.record(c, "000", "", cheques(c, "1")));
        return records;
    }

    private Bank.Rec cheque(Bank.Call c) {
        for (Bank.Rec r : bank.all("cheque", c.client.owner)) {
            if (r.get("AccountNumber").equals(c.p("ACCOUNT_NUMBER")) && r.get("CheckNum").equals(c.p("CHECK_NUMBER"))
                    && r.get("Issent").equals(c.p("ISSENT"))) return r;
        }
        return null;
    }

    // 65 / 67: the fee of a cheque's image, from the "fee" block named by the service id.
    List<Map<String, Object>> imageFee(Bank.Call c) {
        if (cheque(c) == null) return Bank.record(c, "001", "Ch\u00e8que introuvable.", null);
        return Bank.record(c, "000", "", List.of(Map.of("fee", bank.all("fee", c.serviceId).get(0).get("fee"))));
    }

    // 64 / 66: sends a cheque's image by e-mail once the client's password (PASS_ID) confirms it; the sending is kept.
    List<Map<String, Object>> sendImage(Bank.Call c) {
        Bank.Rec cheque = cheque(c);
        if (cheque == null) return Bank.record(c, "001", "Ch\u00e8que introuvable.", null);
        if (!c.client.get("password").equals(c.p("PASS_ID"))) return Bank.record(c, "002", "Mot de passe incorrect.", null);
        Bank.Rec sent = bank.add("chequeimage", c.client.owner);
        sent.fields.put("CheckNum", cheque.get("CheckNum"));
        sent.fields.put("Email", c.p("EMAIL"));
        sent.fields.put("Fee", bank.all("fee", c.serviceId.equals("64") ? "65" : "67").get(0).get("fee"));
        return Bank.record(c, "000", "L'image du ch\u00e8que N\u00b0 " + cheque.get("CheckNum") + " a \u00e9t\u00e9 envoy\u00e9e \u00e0 " + c.p("EMAIL") + ".", null);
    }

    // 43 (the app's page 13 names this id): the client's cheque-book and LCN demands.
    List<Map<String, Object>> demands(Bank.Call c) {
        return Bank.record(c, "000", "", bank.maps("chequedemand", c.client.owner));
    }

    // 42: orders a cheque-book on one of the client's accounts; the demand is listed "in progress" (Status 0).
    List<Map<String, Object>> order(Bank.Call c) {
        if (bank.all("account", c.client.owner).stream().noneMatch(a -> a.get("NumeroCompte").equals(c.p("ACCOUNTNUMBER")))) {
            return Bank.record(c, "001", "Compte introuvable.", null);
        }
        if (!c.p("QUANTITY").matches("[1-9][0-9]?") || !c.p("PAGENUMBER").matches("[1-9][0-9]*")) {
            return Bank.record(c, "002", "Quantit\u00e9 ou nombre de feuilles invalide.", null);
        }
        int uid = 1;
        for (Bank.Rec d : bank.all("chequedemand", c.client.owner)) uid = Math.max(uid, Integer.parseInt(d.get("Uid")) + 1);
        Bank.Rec d = bank.add("chequedemand", c.client.owner);
        d.fields.put("NumCompte", c.p("ACCOUNTNUMBER"));
        d.fields.put("RadicalClient", c.client.owner);
        d.fields.put("DateDemande", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        d.fields.put("NombreFeuil", c.p("PAGENUMBER"));
        d.fields.put("Quantite", c.p("QUANTITY"));
        d.fields.put("Status", "0");
        d.fields.put("Uid", String.valueOf(uid));
        return Bank.record(c, "000", "Votre demande a \u00e9t\u00e9 enregistr\u00e9e.", null);
    }

    // 44: cancels (deletes) a demand still in progress.
    List<Map<String, Object>> cancel(Bank.Call c) {
        for (Bank.Rec d : bank.all("chequedemand", c.client.owner)) {
            if (d.get("Uid").equals(c.p("UID"))) {
                if (!d.get("Status").equals("0")) return Bank.record(c, "002", "Cette demande est d\u00e9j\u00e0 trait\u00e9e.", null);
                bank.remove(d);
                return Bank.record(c, "000", "Votre demande a \u00e9t\u00e9 supprim\u00e9e.", null);
            }
        }
        return Bank.record(c, "001", "Demande introuvable.", null);
    }
}
