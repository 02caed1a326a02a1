// Part of the bank server stand-in: insurance contracts and product subscriptions.
package bank;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InsuranceServices {
    private final Bank bank;

    InsuranceServices(Bank bank) {
        this.bank = bank;
    }

    // 900122: the client's contracts, each with its product lines grouped under their product key.
    List<Map<String, Object>> contracts(Bank.Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Bank.Rec contract : bank.all("insurance", c.client.owner)) {
            Map<String, Object> m = new LinkedHashMap<>(contract.fields);
            for (Map<String, Object> line : bank.maps("insuranceline", contract.get("NumContrat"))) {
                Object product = line.remove("Product");
                ((List<Map<String, Object>>) m.computeIfAbsent(product.toString(), k -> new ArrayList<>())).add(line);
            }
            list.add(m);
        }
        return Bank.record(c, "000", "", list);
    }

    // 71: a payment plan into the product line CODE_PRODUIT; it becomes a new line of the same contract.
    List<Map<String, Object>> subscribe(Bank.Call c) {
        Bank.Rec found = null;
        int next = 1;
        for (Bank.Rec contract : bank.all("insurance", c.client.owner)) {
            for (Bank.Rec line : bank.all("insuranceline", contract.get("NumContrat"))) {
                next = Math.max(next, Integer.parseInt(line.get("NUM_CON")) + 1);
                if (line.get("NUM_CON").equals(c.p("CODE_PRODUIT"))) found = line;
            }
        }
        if (found == null) return reply(c, "", "Produit introuvable.", "1");
        if (!c.p("MONTANT").matches("[0-9]+([.,][0-9]{1,2})?") || Bank.amount(c.p("MONTANT").replace(',', '.')) <= 0) {
            return reply(c, "", "Montant invalide.", "1");
        }
        if (c.p("PERIODICITE").isEmpty()) return reply(c, "", "Veuillez indiquer la p\u00e9riodicit\u00e9.", "1");
        Bank.Rec line = bank.add("insuranceline", found.owner);
        line.fields.putAll(found.fields);
        line.fields.put("NUM_CON", String.valueOf(next));
        line.fields.put("MT_PRLV", c.p("MONTANT"));
        line.fields.put("PER_PRL", c.p("PERIODICITE"));
        line.fields.put("DAT_SOU", "/Date(" + System.currentTimeMillis() + ")/");
        return reply(c, String.valueOf(next), "Votre souscription N\u00b0 " + next + " a \u00e9t\u00e9 enregistr\u00e9e.", "0");
    }

    private static List<Map<String, Object>> reply(Bank.Call c, String policy, String message, String status) {
        return Bank.record(c, "000", "", List.of(Map.of("idenpoli", policy, "message", message, "statut", status)));
    }
}
