// Part of the bank server stand-in: bills, recharges, favourite bills and direct debits, computed from the store.
package bank;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class BillServices {
    private final Bank bank;

    BillServices(Bank bank) {
        this.bank = bank;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The creditor with a code, whatever its biller type (0 bills, 1 recharges); null if none. */
    private Bank.Rec creditor(String code) {
        for (String type : List.of("0", "1")) {
            for (Bank.Rec r : bank.all("creditor", type)) if (r.get("codeCreancier").equals(code)) return r;
        }
        return null;
    }

    private Map<String, Object> creditorMap(Bank.Rec r) {
        Map<String, Object> m = new LinkedHashMap<>(r.fields);
        m.put("ListCreance", bank.maps("creance", r.get("codeCreancier")));
        return m;
    }

    /** The form fields of a créance, each ValueList ("20,50") as a list. */
    private List<Map<String, Object>> fieldsOf(String creancier, String creance) {
        List<Map<String, Object>> fields = bank.maps("field", creancier + "-" + creance);
        for (Map<String, Object> f : fields) {
            if (f.containsKey("ValueList")) f.put("ValueList", List.of(f.get("ValueList").toString().split(",")));
        }
        return fields;
    }

    /** "Key#value;" pairs, in order; an "IdArticle" key starts a new item. */
    private static List<Map<String, String>> pairs(String text, String itemKey) {
        List<Map<String, String>> items = new ArrayList<>();
        Map<String, String> item = new LinkedHashMap<>();
        for (String pair : text.split(";")) {
            int hash = pair.indexOf('#');
            if (hash < 0) continue;
            String key = pair.substring(0, hash);
            if (key.equals(itemKey) && item.containsKey(itemKey)) {
                items.add(item);
                item = new LinkedHashMap<>();
            }
            item.put(key, pair.substring(hash + 1));
        }
        if (!item.isEmpty()) items.add(item);
        return items;
    }

    /**
     * The unpaid items of a contract: the [unpaid] blocks of creditor-créance-reference, or for a créance whose
     * amount is chosen from a list (a recharge), one item per amount, or the amount the form chose.
     */
    private List<Map<String, Object>> unpaid(String creancier, String creance, String reference, Map<String, String> form) {
        List<Map<String, Object>> items = new ArrayList<>();
        String label = "";
        for (Map<String, Object> f : fieldsOf(creancier, creance)) {
            if (label.isEmpty()) label = f.get("libelle").toString();
            if (!f.containsKey("ValueList")) continue;
            for (Object amount : (List<?>) f.get("ValueList")) {
                String chosen = form.getOrDefault(f.get("nomChamp").toString(), "").trim();
                if (!chosen.isEmpty() && Bank.amount(chosen) != Bank.amount(amount)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("idArticle", "R" + amount);
                item.put("description", "Recharge " + amount + " DH");
                item.put("prixTTC", money(Bank.amount(amount)));
                items.add(item);
            }
        }
        if (items.isEmpty()) items = bank.maps("unpaid", creancier + "-" + creance + "-" + reference);
        for (Map<String, Object> item : items) {
            item.put("referenceNumber", reference);
            item.put("FormInputLabel", label);
            item.put("FormInputValue", reference);
        }
        return items;
    }

    private Bank.Rec favourite(Bank.Call c, String reference) {
        for (Bank.Rec f : bank.all("favourite", c.client.owner)) if (f.get("ReferenceNumber").equals(reference)) return f;
        return null;
    }

    // 900060: the creditors of a biller type with their créances.
    List<Map<String, Object>> creditors(Bank.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Rec r : bank.all("creditor", c.p("BILLERTYPE"))) list.add(creditorMap(r));
        return Bank.record(c, "000", "", list);
    }

    // 900062: the form fields of a créance.
    List<Map<String, Object>> fields(Bank.Call c) {
        return Bank.record(c, "000", "", fieldsOf(c.p("CREANCIERID"), c.p("CREANCEID")));
    }

    // 900063: the unpaid items of the contract the form names (its first value); with ISFAVORITE 1 and an alias,
    // the contract becomes a favourite.
    List<Map<String, Object>> items(Bank.Call c) {
        List<Map<String, String>> form = pairs(c.p("FORMVALUES"), "");
        String reference = form.isEmpty() ? "" : form.get(0).values().iterator().next().trim();
        if (reference.isEmpty()) return Bank.record(c, "030", "Veuillez renseigner le formulaire.", null);
        Bank.Rec creditor = creditor(c.p("CREANCIERID"));
        if (c.p("ISFAVORITE").equals("1") && !c.p("ALIAS").isEmpty() && favourite(c, reference) == null && creditor != null) {
            Bank.Rec f = bank.addFirst("favourite", c.client.owner);
            f.fields.put("ReferenceNumber", reference);
            f.fields.put("Alias", c.p("ALIAS"));
            f.fields.put("BillerId", c.p("CREANCIERID"));
            f.fields.put("BillerServiceId", c.p("CREANCEID"));
            f.fields.put("BillerType", creditor.owner);
        }
        return Bank.record(c, "000", "", unpaid(c.p("CREANCIERID"), c.p("CREANCEID"), reference, form.get(0)));
    }

    // 900071: the creditor's fee for a payment, in the client's fee wording.
    List<Map<String, Object>> fees(Bank.Call c) {
        Bank.Rec creditor = creditor(c.p("CREANCIERID"));
        if (creditor == null) return Bank.record(c, "404", "Créancier inconnu.", null);
        return Bank.record(c, "000", c.client.get("FeeTemplate").replace("%", creditor.get("fee")), List.of());
    }

    // 900070: pays the items of OptionnalData1 ("IdArticle#…;PrixTTC#…;" each) from the account of OptionnalData3,
    // fee included; the items leave the unpaid list and the payment joins the history.
    List<Map<String, Object>> pay(Bank.Call c) {
        Bank.Rec creditor = creditor(c.p("BILLERID"));
        if (creditor == null) return Bank.record(c, "404", "Créancier inconnu.", null);
        String reference = c.p("REFERENCENUMBER");
        List<Map<String, Object>> open = unpaid(c.p("BILLERID"), c.p("BILLERSERVICEID"), reference, Map.of());
        List<Bank.Rec> paid = new ArrayList<>();
        double total = 0;
        for (Map<String, String> item : pairs(c.p("OptionnalData1"), "IdArticle")) {
            Map<String, Object> found = null;
            for (Map<String, Object> o : open) if (o.get("idArticle").equals(item.get("IdArticle"))) found = o;
            if (found == null) return Bank.record(c, "021", "Facture introuvable.", null);
            total += Bank.amount(found.get("prixTTC"));
            for (Bank.Rec r : bank.all("unpaid", c.p("BILLERID") + "-" + c.p("BILLERSERVICEID") + "-" + reference)) {
                if (r.get("idArticle").equals(item.get("IdArticle"))) paid.add(r);
            }
        }
        if (total == 0) return Bank.record(c, "020", "Aucune facture sélectionnée.", null);
        Bank.Rec account = null;
        for (Bank.Rec a : bank.all("account", c.client.owner)) {
            if (account == null || a.get("NumeroCompte").equals(c.p("OptionnalData3"))) account = a;
        }
        double fee = Bank.amount(creditor.get("fee"));
        if (account == null || total + fee > Bank.amount(account.get("Solde"))) return Bank.record(c, "051", "Solde insuffisant.", null);
        account.fields.put("Solde", money(Bank.amount(account.get("Solde")) - total - fee));
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        Bank.Rec op = bank.addFirst("operation", account.get("NumeroCompte"));
        op.fields.put("DateOperation", today);
        op.fields.put("Debit", money(total + fee));
        op.fields.put("Credit", "0.00");
        op.fields.put("LibStand", (creditor.owner.equals("1") ? "RECHARGE " : "PAIEMENT FACTURE ") + creditor.get("nomCreancier").toUpperCase(Locale.ROOT));
        op.fields.put("Sens", "D");
        for (Bank.Rec r : paid) bank.remove(r);
        int number = bank.all("billpayment", c.client.owner).size() + 1;
        Bank.Rec p = bank.addFirst("billpayment", c.client.owner);
        p.fields.put("BillerId", c.p("BILLERID"));
        p.fields.put("BillerServiceId", c.p("BILLERSERVICEID"));
        p.fields.put("ClientId", c.client.owner);
        p.fields.put("DebitAccountNumber", account.get("NumeroCompte"));
        p.fields.put("FeeAmount", money(fee));
        p.fields.put("OptionnalData1", c.p("OptionnalData1"));
        p.fields.put("OptionnalData2", c.p("OptionnalData2"));
        p.fields.put("ReferenceNumber", reference);
        p.fields.put("TransactionAmount", money(total));
        p.fields.put("PaymentReference", c.client.owner + String.format(Locale.ROOT, "%04d", number));
        p.fields.put("FatouratiReference", "MTC" + c.p("BILLERID") + String.format(Locale.ROOT, "%04d", number));
        p.fields.put("BillerType", creditor.owner);
        p.fields.put("OperationDate", today);
        p.fields.put("FormInputLabel", c.p("FormInputLabel"));
        p.fields.put("FormInputValue", c.p("FormInputValue"));
        return Bank.record(c, "000", "Votre paiement a été effectué.", List.of());
    }

    // 910062, 910063: the client's favourite contracts of a biller type, with their creditor, créance and unpaid items.
    List<Map<String, Object>> favourites(Bank.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Rec f : bank.all("favourite", c.client.owner)) {
            Bank.Rec creditor = creditor(f.get("BillerId"));
            if (creditor == null || !creditor.owner.equals(c.p("BILLERTYPE"))) continue;
            Map<String, Object> m = new LinkedHashMap<>(f.fields);
            m.put("Creancier", creditorMap(creditor));
            for (Map<String, Object> creance : bank.maps("creance", f.get("BillerId"))) {
                if (creance.get("codeCreance").equals(f.get("BillerServiceId"))) m.put("Creance", creance);
            }
            m.put("ImpayeJsList", unpaid(f.get("BillerId"), f.get("BillerServiceId"), f.get("ReferenceNumber"), Map.of()));
            list.add(m);
        }
        return Bank.record(c, "000", "", list);
    }

    // 910064: removes a favourite; the reply's Libelle says so.
    List<Map<String, Object>> removeFavourite(Bank.Call c) {
        Bank.Rec f = favourite(c, c.p("REFERENCENUMBER"));
        if (f == null) return Bank.record(c, "404", "Favori introuvable.", null);
        bank.remove(f);
        return Bank.record(c, "000", "", List.of(Map.of("Libelle", "Le favori " + f.get("Alias") + " a été supprimé.")));
    }

    // 910065: the payments of one creditor and créance, newest first, with the items each paid (MtcImpayeList).
    List<Map<String, Object>> history(Bank.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Rec p : bank.all("billpayment", c.client.owner)) {
            if (!p.get("BillerId").equals(c.p("BILLERID")) || !p.get("BillerServiceId").equals(c.p("BILLERSERVICEID"))) continue;
            Map<String, Object> m = new LinkedHashMap<>(p.fields);
            Bank.Rec creditor = creditor(p.get("BillerId"));
            for (String key : List.of("ApplicationId", "ChannelId", "ServiceId")) m.put(key, "MB");
            m.put("OptionnalData3", creditor == null ? "" : creditor.get("telephone"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, String> item : pairs(p.get("OptionnalData1"), "IdArticle")) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("idArticle", item.get("IdArticle"));
                i.put("description", item.getOrDefault("Description", ""));
                i.put("prixTTC", item.getOrDefault("PrixTTC", ""));
                items.add(i);
            }
            m.put("MtcImpayeList", items);
            list.add(m);
        }
        return Bank.record(c, "000", "", list);
    }

    // 900074: sends the receipt of a payment to the client's e-mail address.
    List<Map<String, Object>> receipt(Bank.Call c) {
        for (Bank.Rec p : bank.all("billpayment", c.client.owner)) {
            if (p.get("PaymentReference").equals(c.p("SETTLEMENTNUMBER"))) {
                return Bank.record(c, "000", "Le reçu a été envoyé à " + c.client.get("Email") + ".", List.of());
            }
        }
        return Bank.record(c, "404", "Paiement introuvable.", null);
    }

    // 19: the client's direct-debit organisms with their levies.
    List<Map<String, Object>> organisms(Bank.Call c) {
        List<Map<String, Object>> list = bank.maps("organism", c.client.owner);
        for (Map<String, Object> o : list) o.put("ListEntitieLevyDetail", bank.maps("levy", o.get("ContractRef").toString()));
        return Bank.record(c, "000", "", list);
    }
}
