// Stand-in for the bank's server: the in-memory bank, seeded from bank-data.txt, with one method per service id.
package bank;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Bank {
    /** The session id of the demo login (its request already carries it as SessionId). */
    public static final String DEMO_SESSION = "4532391";

    /** One block of the data file: a "[type owner]" line, then "Key = value" lines. */
    public static class Rec {
        public final String type;
        public final String owner;
        public final Map<String, Object> fields = new LinkedHashMap<>();

        Rec(String type, String owner) {
            this.type = type;
            this.owner = owner;
        }

        public String get(String key) {
            Object value = fields.get(key);
            return value == null ? "" : value.toString();
        }
    }

    /** One service request as the server read it: the envelope and the deciphered paramIn. */
    public static class Call {
        public String serviceId;
        public String sessionId;
        public String isDemo;
        public Map<String, Object> in = new HashMap<>();
        /** The client whose session the request names; null when none. */
        public Rec client;

        public String p(String key) {
            Object value = in.get(key);
            return value == null ? "" : value.toString();
        }
    }

    /** Client keys kept out of the login reply. */
    private static final List<String> PRIVATE = List.of("password", "relations");

    private final List<Rec> recs = new ArrayList<>();
    private final BillServices bills = new BillServices(this);
    /** Session id to client identifier. */
    private final Map<String, String> sessions = new HashMap<>();
    private int nextSession = 5000001;
    private final TransferServices transfers = new TransferServices(this);

    public Bank(Path data) throws IOException {
        Rec rec = null;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[")) {
                String[] head = line.substring(1, line.indexOf(']')).trim().split("\\s+");
                rec = new Rec(head[0], head.length > 1 ? head[1] : "");
                recs.add(rec);
            } else {
                int eq = line.indexOf('=');
                String value = line.substring(eq + 1).trim();
                rec.fields.put(line.substring(0, eq).trim(), value.startsWith("\"") ? Json.parse(value) : value);
            }
        }
    }

    /** The records of a type that belong to an owner (a client identifier, account or card number). */
    public synchronized List<Rec> all(String type, String owner) {
        List<Rec> found = new ArrayList<>();
        for (Rec r : recs) if (r.type.equals(type) && r.owner.equals(owner)) found.add(r);
        return found;
    }

    /** A new record, listed before the older ones of its type. */
    synchronized Rec addFirst(String type, String owner) {
        Rec rec = new Rec(type, owner);
        recs.add(0, rec);
        return rec;
    }

    synchronized void remove(Rec rec) {
        recs.remove(rec);
    }

    public synchronized Rec client(String identifier) {
        List<Rec> found = all("client", identifier);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Changes one field of a client, e.g. set("1111111", "ClientStatus", "12") for the next login. */
    public synchronized void set(String identifier, String key, String value) {
        client(identifier).fields.put(key, value);
    }

    /** Adds a record that a request creates (a message sent): the next list shows it. */
    synchronized Rec add(String type, String owner) {
        Rec rec = new Rec(type, owner);
        recs.add(rec);
        return rec;
    }

    /** A device registration (the app's name, package, version and platform, as a query or a posted form): kept with the next device id. */
    public synchronized long registerDevice(String form) {
        Rec device = add("registration", "");
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) device.fields.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        long id = all("registration", "").size();
        device.fields.put("DeviceId", String.valueOf(id));
        return id;
    }

    /** The store's records, for the service files whose requests add or remove some. */
    synchronized List<Rec> records() {
        return recs;
    }

    /** The reply records for a request. */
    public synchronized List<Map<String, Object>> answer(Call c) {
        String id = sessions.get(c.sessionId);
        if (id == null) id = sessions.get(c.p("SESSIONID"));
        if (id == null) id = sessions.get(c.p("SESSION_ID"));
        c.client = id == null ? null : client(id);
        if (c.client == null && !c.serviceId.matches("10|" + ContactServices.PUBLIC)) return record(c, "012", "Votre session a expir\u00e9.", null);
        switch (c.serviceId) {
            case "10": return login(c);
            case "11": return accounts(c);
            case "15": return cards(c);
            case "97": return relations(c);
            case "98": return loans(c);
            case "115": return notifications(c);
            case "118": return notificationCount(c);
            // contact
            case "48": return new ContactServices(this).agency(c);
            case "131": return new ContactServices(this).box(c, "in");
            case "133": return new ContactServices(this).box(c, "out");
            case "137": return new ContactServices(this).newCount(c);
            case "132": return new ContactServices(this).open(c, true);
            case "135": return new ContactServices(this).open(c, false);
            case "134": case "136": case "49": return new ContactServices(this).send(c);
            case "126": return new ContactServices(this).rates(c);
            case "900130": return new ContactServices(this).places(c, "agency");
            case "900131": return new ContactServices(this).places(c, "atm");
            // accounts, savings, securities, e-documents, online requests, devices
            case "13": return new AccountServices(this).operations(c);
            case "901001": return new AccountServices(this).accountsAndSavings(c);
            case "20": return new AccountServices(this).portfolio(c);
            case "120": return new AccountServices(this).fiscalYears(c);
            case "901002": return new AccountServices(this).documents(c);
            case "900085": return new AccountServices(this).sendDocument(c);
            case "121": return new AccountServices(this).agencyRequests(c);
            case "123": return new AccountServices(this).agencyForm(c);
            case "122": return new AccountServices(this).requestAgencyChange(c);
            case "102": return new AccountServices(this).devices(c);
            case "14": return new AccountServices(this).activation(c);
            // side menu, profile, notifications, home page
            case "58": return new ProfileServices(this).changePassword(c);
            case "116": return new ProfileServices(this).markRead(c);
            case "47": return new ProfileServices(this).notice(c);
            // bills, recharges, favourites, direct debits
            case "900060": return bills.creditors(c);
            case "900062": return bills.fields(c);
            case "900063": return bills.items(c);
            case "900071": return bills.fees(c);
            case "900070": return bills.pay(c);
            case "900074": return bills.receipt(c);
            case "910062": case "910063": return bills.favourites(c);
            case "910064": return bills.removeFavourite(c);
            case "910065": return bills.history(c);
            case "19": return bills.organisms(c);
            // cheques
            case "900024": return new ChequeServices(this).list(c);
            case "65": case "67": return new ChequeServices(this).imageFee(c);
            case "64": case "66": return new ChequeServices(this).sendImage(c);
            case "43": return new ChequeServices(this).demands(c);
            case "42": return new ChequeServices(this).order(c);
            case "44": return new ChequeServices(this).cancel(c);
            // insurance and loans
            case "900122": return new InsuranceServices(this).contracts(c);
            case "71": return new InsuranceServices(this).subscribe(c);
            case "70": return new LoanServices(this).repayments(c);
            case "101": return new LoanServices(this).report(c);
            case "900114": return new LoanServices(this).simulation(c);
            // transfers, standing orders, beneficiaries, express transfers
            case "901201": return transfers.transfer(c);
            case "901202": return transfers.prepaidCards(c);
            case "901203": return transfers.standingOrders(c);
            case "901204": return transfers.orders(c);
            case "901205": return transfers.sendOrder(c);
            case "901206": case "901207": case "901208": return transfers.beneficiaryChange(c);
            case "900123": return transfers.express(c);
            case "901209": return transfers.expressList(c);
            // settings
            case "105": return new SettingsServices(this).pushRegistration(c);
            // cards
            case "300037": case "300038": case "300039": return new CardServices(this).changeStatus(c);
            case "300040": return new CardServices(this).limits(c);
            case "300041": return new CardServices(this).setLimit(c);
            case "300014": return new CardServices(this).recharge(c);
            case "300042": case "300043": return new CardServices(this).request(c);
            case "89": return new CardServices(this).endowments(c);
            case "91": return new CardServices(this).exchanges(c);
            case "92": return new CardServices(this).prepaid(c);
            default: return record(c, "404", "Service indisponible.", null);
        }
    }

    /** The records of a type, whatever their owner. */
    synchronized List<Rec> all(String type) {
        List<Rec> found = new ArrayList<>();
        for (Rec r : recs) if (r.type.equals(type)) found.add(r);
        return found;
    }

    static List<Map<String, Object>> record(Call c, String status, String label, List<?> root) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("ServiceId", c.serviceId);
        r.put("SessionId", c.sessionId);
        r.put("StatusCode", status);
        r.put("StatusLabel", label);
        if (root != null) r.put("ParamOut", Json.write(Map.of("root", root)));
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(r);
        return records;
    }

    /** The records of a type and owner as reply elements, with their fields as in the data file. */
    List<Map<String, Object>> maps(String type, String owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rec r : all(type, owner)) list.add(new LinkedHashMap<>(r.fields));
        return list;
    }

    static double amount(Object text) {
        return text == null || text.toString().isEmpty() ? 0 : Double.parseDouble(text.toString());
    }

    // 10: login, real and demo. The profile keys are those DotationState.readFrom reads.
    private List<Map<String, Object>> login(Call c) {
        Rec client = client(c.p("USERNAME"));
        if (client == null || !client.get("password").equals(c.p("PASSWORD"))) {
            return record(c, "001", "Identifiant ou mot de passe incorrect.", List.of(Map.of("ResultCode", "001")));
        }
        List<Map<String, Object>> update = SettingsServices.updateRequired(c, client);
        if (update != null) return update;
        String session = "1".equals(c.isDemo) ? DEMO_SESSION : String.valueOf(nextSession++);
        sessions.put(session, client.owner);
        Map<String, Object> profile = new LinkedHashMap<>(client.fields);
        profile.keySet().removeAll(PRIVATE);
        profile.put("ResultCode", "000");
        profile.put("SessionId", session);
        profile.putIfAbsent("ClientId", client.owner);
        profile.putIfAbsent("CustomerFolder", client.owner);
        return record(c, "000", "OK", List.of(profile));
    }

    private Map<String, Object> account(Rec a) {
        Map<String, Object> m = new LinkedHashMap<>(a.fields);
        List<Map<String, Object>> operations = maps("operation", a.get("NumeroCompte"));
        double credit = 0, debit = 0;
        for (Map<String, Object> o : operations) {
            credit += amount(o.get("Credit"));
            debit += amount(o.get("Debit"));
        }
        m.put("TotalCredit", String.format(Locale.ROOT, "%.2f", credit));
        m.put("TotalDebit", String.format(Locale.ROOT, "%.2f", debit));
        m.put("Autorisations", maps("authorization", a.get("NumeroCompte")));
        m.put("Operations", operations);
        m.put("Beneficiaries", maps("beneficiary", a.get("NumeroCompte")));
        return m;
    }

    private List<Map<String, Object>> accountsOf(String identifier) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rec a : all("account", identifier)) list.add(account(a));
        return list;
    }

    // 11: the client's accounts.
    private List<Map<String, Object>> accounts(Call c) {
        return record(c, "000", "", accountsOf(c.client.owner));
    }

    // 97: the accounts of the clients named in the client's "relations" field.
    private List<Map<String, Object>> relations(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String other : c.client.get("relations").split(",")) {
            if (!other.trim().isEmpty()) list.addAll(accountsOf(other.trim()));
        }
        return record(c, "000", "", list);
    }

    // 15: the client's cards with their operations.
    private List<Map<String, Object>> cards(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Rec card : all("card", c.client.owner)) {
            Map<String, Object> m = new LinkedHashMap<>(card.fields);
            m.putIfAbsent("radicalClient", card.owner);
            m.put("Operations", maps("cardop", card.get("NumeroCarte")));
            list.add(m);
        }
        return record(c, "000", "", list);
    }

    // 98: the client's loans (keys of the data file's "loan" blocks).
    private List<Map<String, Object>> loans(Call c) {
        return record(c, "000", "", maps("loan", c.client.owner));
    }

    // 115: the client's notifications.
    private List<Map<String, Object>> notifications(Call c) {
        List<Map<String, Object>> list = maps("notification", c.client.owner);
        for (Map<String, Object> n : list) n.putIfAbsent("customerNumber", c.client.owner);
        return record(c, "000", "", list);
    }

    // 118: the number of unread notifications.
    private List<Map<String, Object>> notificationCount(Call c) {
        int count = 0;
        for (Rec n : all("notification", c.client.owner)) if (n.get("read").equals("false")) count++;
        return record(c, "000", "", List.of(Map.of("count", String.valueOf(count))));
    }
}
