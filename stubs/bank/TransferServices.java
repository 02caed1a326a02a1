// Part of the bank server stand-in: transfers, prepaid cards, standing orders, orders, beneficiaries, express transfers.
package bank;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class TransferServices {
    private final Bank bank;

    TransferServices(Bank bank) {
        this.bank = bank;
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** The client's account with this number or RIB; null when none. */
    private Bank.Rec account(String owner, String number) {
        for (Bank.Rec a : bank.all("account", owner)) {
            if (a.get("NumeroCompte").equals(number) || a.get("Rib").equals(number)) return a;
        }
        return null;
    }

    /** Any client's account whose RIB is this one; null when none. */
    private Bank.Rec accountByRib(String rib) {
        for (Bank.Rec a : bank.records()) {
            if (a.type.equals("account") && a.get("Rib").equals(rib)) return a;
        }
        return null;
    }

    /** A new record of the store: the next list shows it. */
    private Bank.Rec add(String type, String owner) {
        Bank.Rec r = new Bank.Rec(type, owner);
        bank.records().add(r);
        return r;
    }

    private void post(Bank.Rec account, double debit, double credit, String label) {
        account.fields.put("Solde", money(Bank.amount(account.get("Solde")) - debit + credit));
        Bank.Rec op = add("operation", account.get("NumeroCompte"));
        op.fields.put("DateOperation", today());
        op.fields.put("Debit", money(debit));
        op.fields.put("Credit", money(credit));
        op.fields.put("LibStand", label);
        op.fields.put("Sens", debit > 0 ? "D" : "C");
    }

    /** The fee the client's profile sets for a transfer to this beneficiary (same bank: a RIB starting "230"). */
    private double fee(Bank.Rec client, String type, String beneficiary) {
        if (type.equals("300014")) return Bank.amount(client.get("TopupFee"));
        if (type.equals("300033")) return Bank.amount(client.get("DefaultFee"));
        return Bank.amount(client.get(beneficiary.startsWith("230") ? "SameBankTransferFee" : "OtherBankTransferFee"));
    }

    // 901201: a transfer from one of the client's accounts to an account, a card or a mobile.
    List<Map<String, Object>> transfer(Bank.Call c) {
        Bank.Rec debit = account(c.client.owner, c.p("ACCOUNT_NUMBER"));
        double amount = Bank.amount(c.p("AMOUNT").replace(',', '.'));
        String type = c.p("BENEFICIARY_TYPE");
        double fee = fee(c.client, type, c.p("BENEFICIARY"));
        if (debit == null) return Bank.record(c, "101", "Compte \u00e0 d\u00e9biter inconnu.", null);
        if (amount <= 0) return Bank.record(c, "102", "Montant invalide.", null);
        if (amount + fee > Bank.amount(debit.get("Solde"))) return Bank.record(c, "103", "Solde insuffisant.", null);
        post(debit, amount + fee, 0, "VIREMENT " + c.p("BENEFICIARY_NAME").toUpperCase(Locale.ROOT));
        Bank.Rec credit = accountByRib(c.p("BENEFICIARY"));
        if (credit != null) post(credit, 0, amount, "VIREMENT RECU " + c.client.get("ClientName"));
        Bank.Rec t = add("transfer", c.client.owner);
        t.fields.put("AccountNumber", debit.get("NumeroCompte"));
        t.fields.put("Amount", money(amount));
        t.fields.put("Beneficiary", c.p("BENEFICIARY"));
        t.fields.put("BeneficiaryName", c.p("BENEFICIARY_NAME"));
        t.fields.put("FeeAmount", money(fee));
        t.fields.put("Motif", c.p("MOTIF"));
        t.fields.put("OperationDate", today());
        t.fields.put("OperationType", type.equals("300014") ? "Recharge" : "Virement");
        t.fields.put("Item", c.p("BENEFICIARY_NAME"));
        t.fields.put("BeneficiaryType", type);
        return Bank.record(c, "000", "Votre op\u00e9ration de " + money(amount) + " MAD a bien \u00e9t\u00e9 effectu\u00e9e.", null);
    }

    private Map<String, Object> part(Bank.Call c, String serviceId, String label, List<?> root) {
        Map<String, Object> r = Bank.record(c, "000", label, root).get(0);
        r.put("ServiceId", serviceId);
        return r;
    }

    // 901202: the prepaid cards ("29"), the transfers made ("30"), the limits (third record), then the
    // cards when the app has none yet ("15") and the archived cards ("29", empty when there are none).
    List<Map<String, Object>> prepaidCards(Bank.Call c) {
        String owner = c.client.owner;
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(part(c, "29", "", bank.maps("prepaidcard", owner)));
        records.add(part(c, "30", "", bank.maps("transfer", owner)));
        records.add(part(c, "01", "", bank.maps("limit", owner)));
        if (c.p("CARDSTATUS").equals("0")) {
            List<Map<String, Object>> cards = bank.maps("card", owner);
            for (Map<String, Object> card : cards) {
                card.putIfAbsent("radicalClient", owner);
                card.put("Operations", bank.maps("cardop", String.valueOf(card.get("NumeroCarte"))));
            }
            records.add(part(c, "15", "", cards));
        }
        records.add(part(c, "29", "", bank.maps("archivedcard", owner)));
        return records;
    }

    // 901203: the standing orders, each with its executions.
    List<Map<String, Object>> standingOrders(Bank.Call c) {
        List<Map<String, Object>> orders = bank.maps("standingorder", c.client.owner);
        for (Map<String, Object> o : orders) o.put("executionHistoryList", bank.maps("execution", String.valueOf(o.get("refDossier"))));
        return Bank.record(c, "000", "", orders);
    }

    // 901204: the orders of one kind (ORDER_TYPE 57, 58 or 59) the client sent.
    List<Map<String, Object>> orders(Bank.Call c) {
        return Bank.record(c, "000", "", bank.maps("order" + c.p("ORDER_TYPE"), c.client.owner));
    }

    // 901205: a new order of one kind; it is listed with its keys and the day it was sent.
    List<Map<String, Object>> sendOrder(Bank.Call c) {
        if (Bank.amount(c.p("AMOUNT").replace(',', '.')) <= 0) return Bank.record(c, "102", "Montant invalide.", null);
        Bank.Rec o = add("order" + c.p("ORDER_TYPE"), c.client.owner);
        for (Map.Entry<String, Object> e : c.in.entrySet()) {
            if (!e.getKey().startsWith("SESSION") && !e.getKey().equals("CLIENT_ID")) o.fields.put(e.getKey(), e.getValue());
        }
        o.fields.put("OPERATION_DATE", today());
        o.fields.putIfAbsent("AVAILABILITY_DATE", c.p("AVAILABLITY_DATE"));
        return Bank.record(c, "000", "Votre demande a bien \u00e9t\u00e9 enregistr\u00e9e.", null);
    }

    /** The client's beneficiary with this card number or phone number; null when none. */
    private Bank.Rec beneficiary(Bank.Call c) {
        for (Bank.Rec a : bank.all("account", c.client.owner)) {
            for (Bank.Rec r : bank.all("beneficiary", a.get("NumeroCompte"))) {
                String key = r.get("ServiceId").equals("300033") ? r.get("PhoneNumber") : r.get("NUM_CARD");
                if (key.equals(c.p("NUM_CARD")) && r.get("ServiceId").equals(c.p("ServiceId"))) return r;
            }
        }
        return null;
    }

    // 901206: activates (STATUS 0) or deactivates (1) a beneficiary; 901207: deletes it;
    // 901208: sets whether the card beneficiary is notified (IsNotif).
    List<Map<String, Object>> beneficiaryChange(Bank.Call c) {
        Bank.Rec r = beneficiary(c);
        if (r == null) return Bank.record(c, "104", "B\u00e9n\u00e9ficiaire inconnu.", null);
        if (c.serviceId.equals("901207")) {
            bank.records().remove(r);
            return Bank.record(c, "000", "Le b\u00e9n\u00e9ficiaire " + r.get("ALIAS") + " a \u00e9t\u00e9 supprim\u00e9.", null);
        }
        String key = c.serviceId.equals("901206") ? "STATUS" : "IsNotif";
        r.fields.put(key, c.p(key));
        return Bank.record(c, "000", "Le b\u00e9n\u00e9ficiaire " + r.get("ALIAS") + " a \u00e9t\u00e9 mis \u00e0 jour.", null);
    }

    // 900123: an express transfer to a phone, withdrawn in cash with the code it gets; the
    // client's password confirms it. Success is StatusLabel "000", as the app tests it.
    List<Map<String, Object>> express(Bank.Call c) {
        Bank.Rec debit = account(c.client.owner, c.p("AccounNumber"));
        double amount = Bank.amount(c.p("Amount").replace(',', '.'));
        if (c.p("Beneficiary").isEmpty() || c.p("BeneficiaryGSM").isEmpty()) return Bank.record(c, "102", "Veuillez renseigner le b\u00e9n\u00e9ficiaire et son GSM.", null);
        if (!c.p("Pass").equals(c.client.get("password"))) return Bank.record(c, "105", "Code incorrect.", null);
        if (debit == null || amount <= 0 || amount > Bank.amount(debit.get("Solde"))) return Bank.record(c, "103", "Montant invalide ou solde insuffisant.", null);
        post(debit, amount, 0, "TRANSFERT EXPRESS " + c.p("BeneficiaryGSM"));
        Bank.Rec t = add("express", c.client.owner);
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String expires = new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + 7L * 86400000L));
        t.fields.put("AccounNumber", debit.get("Rib"));
        t.fields.put("Beneficiary", c.p("Beneficiary"));
        t.fields.put("Amount", money(amount));
        t.fields.put("BeneficiaryPhoneNumber", c.p("BeneficiaryGSM"));
        t.fields.put("Reference", "EX" + (100000 + bank.all("express", c.client.owner).size()));
        t.fields.put("CreateDate", date);
        t.fields.put("ExpiredDate", expires);
        t.fields.put("Status", "Non retir\u00e9");
        return Bank.record(c, "000", "000", null);
    }

    // 901209: the express transfers the client sent.
    List<Map<String, Object>> expressList(Bank.Call c) {
        return Bank.record(c, "000", "", bank.maps("express", c.client.owner));
    }
}
