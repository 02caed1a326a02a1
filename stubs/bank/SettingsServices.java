// Part of the bank server stand-in: the services of the app's settings (push registration, the update the login asks for).
package bank;

import java.util.List;
import java.util.Map;

class SettingsServices {
    private final Bank bank;

    SettingsServices(Bank bank) {
        this.bank = bank;
    }

    // 105: registers the device's push key for the client, one "push" record per registration.
    List<Map<String, Object>> pushRegistration(Bank.Call c) {
        Bank.Rec push = bank.add("push", c.client.owner);
        push.fields.put("PUSH_ID", c.p("PUSH_ID"));
        push.fields.put("PLATFORM", c.p("PLATFORM"));
        return Bank.record(c, "000", "", null);
    }

    // 10, for a client whose MinVersion is above the VERSION the app sends: status 100, the update notice; else null.
    static List<Map<String, Object>> updateRequired(Bank.Call c, Bank.Rec client) {
        String minimum = client.get("MinVersion");
        if (minimum.isEmpty() || Double.parseDouble(c.p("VERSION")) >= Double.parseDouble(minimum)) return null;
        return Bank.record(c, "100", "Une nouvelle version " + minimum + " de l'application est disponible.", List.of(Map.of("ResultCode", "100")));
    }
}
