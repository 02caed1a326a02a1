// Part of the bank server stand-in: the client's advisor, the secure messages, the exchange rates, the agencies and ATMs.
package bank;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ContactServices {
    /** The services a visitor may call before login, with the session "0000000". */
    static final String PUBLIC = "126|900130|900131";

    private final Bank bank;

    ContactServices(Bank bank) {
        this.bank = bank;
    }

    /** "dd/MM/yyyy HH:mm" in the data file, the time in milliseconds in a reply. */
    private static long millis(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String jsonDate(String date) {
        return "/Date(" + millis(date) + ")/";
    }

    // 48: the client's advisor and agency.
    List<Map<String, Object>> agency(Bank.Call c) {
        List<Map<String, Object>> list = bank.maps("advisor", c.client.owner);
        return list.isEmpty() ? Bank.record(c, "001", "Aucun conseiller n'est rattach\u00e9 \u00e0 votre compte.", null)
                : Bank.record(c, "000", "", list);
    }

    private List<Bank.Rec> messages(String owner, String key, String value) {
        List<Bank.Rec> list = new ArrayList<>();
        for (Bank.Rec m : bank.all("message", owner)) if (m.get(key).equals(value)) list.add(m);
        list.sort(Comparator.comparingLong((Bank.Rec m) -> millis(m.get("Date"))).reversed());
        return list;
    }

    // 131 (box "in") and 133 (box "out"): the inbox or the sent messages, newest first, with the age of today's ones.
    List<Map<String, Object>> box(Bank.Call c, String box) {
        List<Map<String, Object>> list = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        for (Bank.Rec m : messages(c.client.owner, "Box", box)) {
            Map<String, Object> row = new LinkedHashMap<>();
            long sent = millis(m.get("Date"));
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(sent);
            long minutes = Math.max(0, (System.currentTimeMillis() - sent) / 60000);
            boolean isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
            row.put("Subject", m.get("Subject"));
            row.put("Seen", m.get("Seen"));
            row.put("date", jsonDate(m.get("Date")));
            row.put("Uid", m.get("Uid"));
            row.put("IsThisDate", isToday ? "1" : "0");
            row.put("HourDiff", String.valueOf(minutes / 60));
            row.put("MinuteDiff", String.valueOf(minutes));
            list.add(row);
        }
        return Bank.record(c, "000", "", list);
    }

    // 137: the number of unread messages in the inbox.
    List<Map<String, Object>> newCount(Bank.Call c) {
        return Bank.record(c, "000", "", List.of(Map.of("count", String.valueOf(messages(c.client.owner, "Seen", "false").size()))));
    }

    private Map<String, Object> full(Bank.Rec m) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[] {"Subject", "Seen", "Uid", "Body", "to", "de"}) row.put(key, m.get(key));
        row.put("date", jsonDate(m.get("Date")));
        return row;
    }

    // 132 (thread) and 135 (detail): the message, read from now on; a thread lists its messages, newest first.
    List<Map<String, Object>> open(Bank.Call c, boolean thread) {
        List<Bank.Rec> found = messages(c.client.owner, "Uid", c.p("UID"));
        if (found.isEmpty()) return Bank.record(c, "001", "Message introuvable.", null);
        Bank.Rec message = found.get(0);
        message.fields.put("Seen", "true");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Rec m : thread ? messages(c.client.owner, "Thread", message.get("Thread")) : found) list.add(full(m));
        return Bank.record(c, "000", "", list);
    }

    // 134 (new message), 136 (reply to MESSAGEID) and 49 (message to the advisor, text in MESSAGE): kept as sent.
    List<Map<String, Object>> send(Bank.Call c) {
        String body = c.p(c.serviceId.equals("49") ? "MESSAGE" : "BODY").trim();
        if (body.isEmpty()) return Bank.record(c, "001", "Veuillez saisir votre message.", null);
        String subject = c.p("SUBJECT").trim();
        String thread = null;
        if (c.serviceId.equals("136")) {
            List<Bank.Rec> original = messages(c.client.owner, "Uid", c.p("MESSAGEID"));
            if (original.isEmpty()) return Bank.record(c, "001", "Message introuvable.", null);
            thread = original.get(0).get("Thread");
            subject = "RE: " + subject;
        }
        int uid = 1;
        for (Bank.Rec m : bank.all("message", c.client.owner)) uid = Math.max(uid, Integer.parseInt(m.get("Uid")) + 1);
        Bank.Rec m = bank.add("message", c.client.owner);
        m.fields.put("Uid", String.valueOf(uid));
        m.fields.put("Box", "out");
        m.fields.put("Thread", thread == null ? String.valueOf(uid) : thread);
        m.fields.put("Subject", subject);
        m.fields.put("Body", "<p>" + body + "</p>");
        m.fields.put("Date", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
        m.fields.put("Seen", "true");
        m.fields.put("de", c.client.owner);
        m.fields.put("to", "Votre conseiller");
        return Bank.record(c, "000", "Votre message a \u00e9t\u00e9 envoy\u00e9.", List.of(Map.of("Uid", String.valueOf(uid))));
    }

    // 126: the exchange rates, in their order, each with the time it was set.
    List<Map<String, Object>> rates(Bank.Call c) {
        List<Map<String, Object>> list = bank.maps("rate", "");
        list.sort(Comparator.comparingDouble(r -> Bank.amount(r.get("Order"))));
        for (Map<String, Object> r : list) r.put("Date", jsonDate(r.get("Date").toString()));
        return Bank.record(c, "000", "", list);
    }

    // 900130 (agencies) and 900131 (ATMs): the records of the data file.
    List<Map<String, Object>> places(Bank.Call c, String type) {
        return Bank.record(c, "000", "", bank.maps(type, ""));
    }
}
