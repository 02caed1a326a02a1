// Part of the bank server stand-in: the card services (status, limits, recharge, return, PIN) and the dotations.
package bank;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CardServices {
    private final Bank bank;

    CardServices(Bank bank) {
        this.bank = bank;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The client's card with the given number (plain or as listed), or null. */
    private Bank.Rec card(Bank.Call c) {
        for (Bank.Rec card : bank.all("card", c.client.owner)) {
            if (card.get("PlainNumeroCarte").equals(c.p("CARDNUMBER")) || card.get("NumeroCarte").equals(c.p("CARDNUMBER"))) return card;
        }
        return null;
    }

    private static List<Map<String, Object>> status(Bank.Call c, String status, String label) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OperationStatus", status);
        m.put("OperationStatusLabel", label);
        return Bank.record(c, "000", label, List.of(m));
    }

    // 300037 unblock, 300038 block, 300039 opposition: the new status is the operation's; an opposed card stays so.
    List<Map<String, Object>> changeStatus(Bank.Call c) {
        Bank.Rec card = card(c);
        if (card == null) return Bank.record(c, "001", "Carte introuvable.", null);
        String old = card.get("StatuCarte");
        String next = c.serviceId.equals("300037") ? "Y" : c.serviceId.equals("300038") ? "N" : "O";
        if (old.equals("O")) return Bank.record(c, "002", "Cette carte est en opposition.", null);
        if (old.equals(next)) return Bank.record(c, "003", "La carte a d\u00e9j\u00e0 ce statut.", null);
        card.fields.put("StatuCarte", next);
        String done = next.equals("Y") ? "d\u00e9bloqu\u00e9e" : next.equals("N") ? "bloqu\u00e9e" : "mise en opposition (" + c.p("MOTIF") + ")";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CardNumber", card.get("NumeroCarte"));
        m.put("CardOpperationStatus", old);
        m.put("NewCardStatus", next);
        m.put("OperationStatus", "Votre carte " + card.get("NumeroCarte") + " a \u00e9t\u00e9 " + done + ".");
        return Bank.record(c, "000", "", List.of(m));
    }

    // 300040: the card's limits; Plafond is a number.
    List<Map<String, Object>> limits(Bank.Call c) {
        Bank.Rec card = card(c);
        if (card == null) return Bank.record(c, "001", "Carte introuvable.", null);
        List<Map<String, Object>> list = bank.maps("cardlimit", card.get("NumeroCarte"));
        for (Map<String, Object> m : list) m.put("Plafond", Bank.amount(m.get("Plafond")));
        return Bank.record(c, "000", "", list);
    }

    // 300041: a new limit of one type, within the card's daily ceiling for that type.
    List<Map<String, Object>> setLimit(Bank.Call c) {
        Bank.Rec card = card(c);
        if (card == null) return Bank.record(c, "001", "Carte introuvable.", null);
        for (Bank.Rec limit : bank.all("cardlimit", card.get("NumeroCarte"))) {
            if (!limit.get("PlafondType").equals(c.p("PLAFONDTYPE"))) continue;
            double value = Bank.amount(c.p("PLAFOND"));
            if (limit.get("IsDisabled").equals("true")) return status(c, "002", "Ce plafond n'est pas modifiable.");
            if (value <= 0 || value > Bank.amount(card.get(limit.get("Ceiling")))) return status(c, "003", "Le plafond demand\u00e9 d\u00e9passe le plafond autoris\u00e9.");
            limit.fields.put("Plafond", money(value));
            return status(c, "000", "Votre plafond " + limit.get("ToDisplay") + " est de " + money(value) + " MAD.");
        }
        return Bank.record(c, "001", "Plafond introuvable.", null);
    }

    // 300014: a card recharge, the amount moved from the client's account to the card.
    List<Map<String, Object>> recharge(Bank.Call c) {
        Bank.Rec card = card(c);
        Bank.Rec account = null;
        for (Bank.Rec a : bank.all("account", c.client.owner)) if (a.get("NumeroCompte").equals(c.p("ACCOUNT"))) account = a;
        if (card == null || account == null) return Bank.record(c, "001", "Compte ou carte introuvable.", null);
        double amount = Bank.amount(c.p("AMOUNT"));
        if (amount <= 0) return status(c, "002", "Montant invalide.");
        if (amount > Bank.amount(account.get("Solde"))) return status(c, "003", "Solde insuffisant.");
        account.fields.put("Solde", money(Bank.amount(account.get("Solde")) - amount));
        card.fields.put("BalanceCard", money(Bank.amount(card.get("BalanceCard")) + amount));
        return status(c, "000", "Votre carte a \u00e9t\u00e9 recharg\u00e9e de " + money(amount) + " MAD.");
    }

    // 300042 card return, 300043 PIN resend: the request is kept on the card; one at a time.
    List<Map<String, Object>> request(Bank.Call c) {
        Bank.Rec card = card(c);
        if (card == null) return Bank.record(c, "001", "Carte introuvable.", null);
        String key = c.serviceId.equals("300042") ? "ReturnRequested" : "PinResent";
        if (card.get(key).equals("true")) return status(c, "002", "Une demande est d\u00e9j\u00e0 en cours pour cette carte.");
        card.fields.put(key, "true");
        return status(c, "000", c.serviceId.equals("300042") ? "Votre demande de restitution de la carte est enregistr\u00e9e."
                : "Votre code PIN vous sera renvoy\u00e9 par courrier.");
    }

    private List<Bank.Rec> ofCode(String type, Bank.Call c) {
        List<Bank.Rec> found = new ArrayList<>();
        for (Bank.Rec r : bank.all(type, c.client.owner)) if (r.get("Code").equals(c.p("DOTATION_CODE"))) found.add(r);
        return found;
    }

    private double sum(String type, String key, Bank.Call c) {
        double total = 0;
        for (Bank.Rec r : ofCode(type, c)) total += Bank.amount(r.get(key));
        return total;
    }

    // 89: the client's endowments of a dotation code, computed from its exchanges and prepaid card loads and uses.
    List<Map<String, Object>> endowments(Bank.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        double served = sum("exchange", "madAmount", c), loaded = sum("prepaidload", "Montant", c), used = sum("prepaiduse", "MontantMad", c);
        for (Bank.Rec e : ofCode("endowment", c)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("year", e.get("year"));
            m.put("plafond", e.get("plafond"));
            m.put("EndowmentActivated", e.get("EndowmentActivated"));
            m.put("dotationServieDeviseValue", money(served));
            m.put("cartePrepaidValue", money(loaded));
            m.put("rechargeCartePrepaidValue", money(loaded));
            m.put("consommationValue", money(used));
            m.put("utilisationEtrangerValue", money(served + used));
            m.put("comptesValue", money(0));
            m.put("TotalCIH", money(served + loaded));
            m.put("TotalAutre", money(0));
            m.put("dotationUtilisableValue", money(Bank.amount(e.get("plafond")) - served - loaded));
            m.put("restant", money(Bank.amount(e.get("plafond")) - served - loaded));
            list.add(m);
        }
        return Bank.record(c, "000", "", list);
    }

    // 91: the exchange operations of a dotation code.
    List<Map<String, Object>> exchanges(Bank.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Rec r : ofCode("exchange", c)) list.add(new LinkedHashMap<>(r.fields));
        return Bank.record(c, "000", "", list);
    }

    // 92: the prepaid card of a dotation code: its loads (with the balance after each), uses and the client's prepaid cards.
    List<Map<String, Object>> prepaid(Bank.Call c) {
        List<Map<String, Object>> loads = new ArrayList<>(), uses = new ArrayList<>(), cards = new ArrayList<>();
        double loaded = 0, used = sum("prepaiduse", "MontantMad", c);
        for (Bank.Rec r : ofCode("prepaidload", c)) {
            loaded += Bank.amount(r.get("Montant"));
            Map<String, Object> m = new LinkedHashMap<>(r.fields);
            m.put("Solde", money(loaded));
            loads.add(m);
        }
        for (Bank.Rec r : ofCode("prepaiduse", c)) uses.add(new LinkedHashMap<>(r.fields));
        for (Bank.Rec card : bank.all("card", c.client.owner)) {
            if (card.get("CardCategory").equals("E")) cards.add(Map.of("Carte", card.get("NumeroCarte"), "Montant", card.get("BalanceCard")));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ConsomationPrep", money(used));
        m.put("SoldeCartePrep", money(loaded - used));
        m.put("TotalConsomcarte", money(used));
        m.put("TotalAvailable", money(loaded - used));
        m.put("AvailableList", cards);
        m.put("ListLieuRecharge", uses);
        m.put("ListRecharge", loads);
        return Bank.record(c, "000", "", List.of(m));
    }
}
