// Part of the bank server stand-in: accounts, operations, savings, securities, e-documents, online requests, devices.
package bank;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountServices {
    private final Bank bank;

    AccountServices(Bank bank) {
        this.bank = bank;
    }

    /** True when the account (number or RIB) is the client's own or one of its relations' (service 97). */
    private boolean reaches(Bank.Call c, String number) {
        List<String> owners = new ArrayList<>(List.of(c.client.owner));
        for (String other : c.client.get("relations").split(",")) owners.add(other.trim());
        for (String owner : owners) {
            for (Map<String, Object> a : bank.maps("account", owner)) if (number.equals(a.get("NumeroCompte")) || number.equals(a.get("Rib"))) return true;
        }
        return false;
    }

    // 13: the operations of one account (ACCOUNTNUMBER).
    List<Map<String, Object>> operations(Bank.Call c) {
        String number = c.p("ACCOUNTNUMBER");
        if (!reaches(c, number)) return Bank.record(c, "001", "Compte inconnu.", null);
        return Bank.record(c, "000", "", bank.maps("operation", number));
    }

    // 901001: two records, the client's accounts with their operations, then its savings (PEL) accounts.
    List<Map<String, Object>> accountsAndSavings(Bank.Call c) {
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (Map<String, Object> a : bank.maps("account", c.client.owner)) {
            a.put("Operations", bank.maps("operation", a.get("NumeroCompte").toString()));
            accounts.add(a);
        }
        List<Map<String, Object>> savings = bank.maps("savings", c.client.owner);
        for (Map<String, Object> s : savings) {
            List<Map<String, Object>> history = bank.maps("operation", s.get("NumeroCompte").toString());
            double paid = 0;
            for (Map<String, Object> o : history) paid += Bank.amount(o.get("Credit")) - Bank.amount(o.get("Debit"));
            s.put("CumulVerse", String.format(java.util.Locale.ROOT, "%.2f", paid));
            s.put("HistoriquePel", history);
        }
        List<Map<String, Object>> records = Bank.record(c, "000", "", accounts);
        records.addAll(Bank.record(c, "000", "", savings));
        return records;
    }

    // 20: the client's securities portfolio.
    List<Map<String, Object>> portfolio(Bank.Call c) {
        List<Map<String, Object>> holdings = bank.maps("holding", c.client.owner);
        for (Map<String, Object> h : holdings) {
            double quantity = Bank.amount(h.get("Quantity")), cmp = Bank.amount(h.get("CMP"));
            double value = quantity * Bank.amount(h.get("Price")), cost = quantity * cmp;
            h.put("CostPrice", String.format(java.util.Locale.ROOT, "%.2f", cost));
            h.put("Valorization", String.format(java.util.Locale.ROOT, "%.2f", value));
            h.put("LatentValue", String.format(java.util.Locale.ROOT, "%.2f", value - cost));
        }
        return Bank.record(c, "000", "", holdings);
    }

    // 120: the fiscal years of the client named by CLIENT_ID.
    List<Map<String, Object>> fiscalYears(Bank.Call c) {
        return Bank.record(c, "000", "", bank.maps("fiscalyear", c.p("CLIENT_ID")));
    }

    // 901002: the client's documents created in YEAR; "999" when there is none.
    List<Map<String, Object>> documents(Bank.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : bank.maps("document", c.client.owner)) {
            if (("20" + d.get("CREATION_DATE").toString().substring(6, 8)).equals(c.p("YEAR"))) {
                d.put("MAIL_ADDRESS", c.client.get("Email"));
                list.add(d);
            }
        }
        if (list.isEmpty()) return Bank.record(c, "999", "Aucun document pour l'ann\u00e9e " + c.p("YEAR") + ".", null);
        return Bank.record(c, "000", "", list);
    }

    // 900085: sends one of the client's documents (FILE_GUID) to MAIL_ADDRESS; the mail is kept as a "sentmail" record.
    List<Map<String, Object>> sendDocument(Bank.Call c) {
        for (Map<String, Object> d : bank.maps("document", c.client.owner)) {
            if (d.get("FILE_GUID").equals(c.p("FILE_GUID"))) {
                Bank.Rec mail = bank.add("sentmail", c.client.owner);
                mail.fields.put("To", c.p("MAIL_ADDRESS"));
                mail.fields.put("Subject", c.p("FILE_NAME"));
                return Bank.record(c, "000", "Le document " + c.p("FILE_NAME") + " a \u00e9t\u00e9 envoy\u00e9 \u00e0 " + c.p("MAIL_ADDRESS") + ".", null);
            }
        }
        return Bank.record(c, "999", "Document introuvable.", null);
    }

    // 121: the client's agency change requests.
    List<Map<String, Object>> agencyRequests(Bank.Call c) {
        return Bank.record(c, "000", "", bank.maps("agencyrequest", c.client.owner));
    }

    /** The code of the client's agency (its "homeagency" record). */
    private String home(Bank.Call c) {
        for (Map<String, Object> h : bank.maps("homeagency", c.client.owner)) return h.get("Code").toString();
        return "";
    }

    private Map<String, Object> agency(String code) {
        for (Map<String, Object> a : bank.maps("agency", code)) return a;
        return Map.of();
    }

    // 123: the form of an agency change: the client's agency, the cities that have another agency, the motives.
    List<Map<String, Object>> agencyForm(Bank.Call c) {
        Map<String, Object> current = agency(home(c));
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("current_agency", current.get("Name"));
        form.put("mail_agence", current.get("Mail"));
        form.put("codeAgence", home(c));
        List<String> cities = new ArrayList<>();
        for (Bank.Rec a : bank.all("agency")) {
            if (!a.owner.equals(home(c)) && !cities.contains(a.get("City"))) cities.add(a.get("City"));
        }
        form.put("villeList", cities);
        form.put("motifList", bank.maps("motif", "agency"));
        form.put("statusCode", "000");
        form.put("statusLabel", "");
        return Bank.record(c, "000", "", List.of(form));
    }

    // 122: a new agency change request (CITY, MOTIF) to the first other agency of the city, listed "En attente" by 121.
    List<Map<String, Object>> requestAgencyChange(Bank.Call c) {
        for (Bank.Rec a : bank.all("agency")) {
            if (a.get("City").equals(c.p("CITY")) && !a.owner.equals(home(c))) {
                Bank.Rec r = bank.add("agencyrequest", c.client.owner);
                r.fields.put("Old_Agence", agency(home(c)).get("Name"));
                r.fields.put("New_agence", a.get("Name"));
                r.fields.put("Status_Id", "1.0");
                r.fields.put("Request_Date", "/Date(" + System.currentTimeMillis() + ")/");
                r.fields.put("City", a.get("City"));
                r.fields.put("Motif", c.p("MOTIF"));
                return Bank.record(c, "000", "Votre demande de changement vers l'agence " + a.get("Name") + " a \u00e9t\u00e9 enregistr\u00e9e.", null);
            }
        }
        return Bank.record(c, "001", "Aucune agence dans la ville " + c.p("CITY") + ".", null);
    }

    // 102: the client's devices (SERVICE_ID "001") or one device (SERVICE_ID "002", DEVICE_ID).
    List<Map<String, Object>> devices(Bank.Call c) {
        List<Map<String, Object>> list = bank.maps("device", c.client.owner);
        if (c.p("SERVICE_ID").equals("001")) return Bank.record(c, "000", "", list);
        for (Map<String, Object> d : list) if (d.get("DeviceId").equals(c.p("DEVICE_ID"))) return Bank.record(c, "000", "", List.of(d));
        return Bank.record(c, "001", "Appareil inconnu.", null);
    }

    // 14: a request to receive an account's statements by e-mail (CHANNELID "01", EMAIL) or SMS (PHONENUMBER).
    List<Map<String, Object>> activation(Bank.Call c) {
        if (!reaches(c, c.p("ACCOUNTNUMBER"))) return Bank.record(c, "001", "Compte inconnu.", null);
        boolean mail = c.p("CHANNELID").equals("01");
        Bank.Rec r = bank.add("activation", c.client.owner);
        r.fields.put("ACCOUNTNUMBER", c.p("ACCOUNTNUMBER"));
        r.fields.put("CHANNELID", c.p("CHANNELID"));
        r.fields.put("To", mail ? c.p("EMAIL") : c.p("PHONENUMBER"));
        return Bank.record(c, "000", "Votre demande d'activation " + (mail ? "par e-mail \u00e0 " : "par SMS au ") + r.get("To") + " a \u00e9t\u00e9 enregistr\u00e9e.", null);
    }
}
