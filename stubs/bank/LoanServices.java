// Part of the bank server stand-in: loan repayments, loan report requests and loan simulations.
package bank;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class LoanServices {
    private final Bank bank;

    LoanServices(Bank bank) {
        this.bank = bank;
    }

    private Bank.Rec loan(Bank.Call c, String folder) {
        for (Bank.Rec loan : bank.all("loan", c.client.owner)) {
            if (loan.get("NumeroDossier").equals(folder)) return loan;
        }
        return null;
    }

    private static String cents(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    // 70: the loan's schedule, an annuity from its amount, yearly rate and term in months (its "loanterms" block):
    // each instalment's capital part (Montant), the instalment (montantVersement) and the capital left after it.
    List<Map<String, Object>> repayments(Bank.Call c) {
        Bank.Rec loan = loan(c, c.p("CONTRACT_NUMBER"));
        if (loan == null) return Bank.record(c, "001", "Pr\u00eat introuvable.", null);
        Bank.Rec terms = bank.all("loanterms", loan.get("NumeroDossier")).get(0);
        long left = Math.round(Bank.amount(loan.get("MontantPret")) * 100);
        int months = Integer.parseInt(terms.get("Duree"));
        double rate = Bank.amount(terms.get("Taux")) / 1200;
        long instalment = Math.round(rate == 0 ? (double) left / months : left * rate / (1 - Math.pow(1 + rate, -months)));
        LocalDate date = LocalDate.parse(terms.get("DateDebut"), DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= months; i++) {
            long interest = Math.round(left * rate);
            long capital = i == months ? left : Math.min(left, instalment - interest);
            left -= capital;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("capital", cents(left));
            m.put("dateValeur", "/Date(" + date.plusMonths(i).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() + ")/");
            m.put("Montant", cents(capital));
            m.put("montantVersement", cents(capital + interest));
            list.add(m);
        }
        return Bank.record(c, "000", "", list);
    }

    // 101: a request on the client's loans (LOANS, separated by ";"): report (MODE_REPORT 1) or early repayment (2), with its motive.
    List<Map<String, Object>> report(Bank.Call c) {
        for (String folder : c.p("LOANS").split(";")) {
            if (loan(c, folder) == null) return Bank.record(c, "001", "Pr\u00eat introuvable.", null);
        }
        if (c.p("MOTIF").trim().isEmpty()) return Bank.record(c, "002", "Veuillez indiquer le motif de votre demande.", null);
        Bank.Rec request = bank.add("loanrequest", c.client.owner);
        request.fields.putAll(c.in);
        String kind = c.p("MODE_REPORT").equals("2") ? "remboursement anticip\u00e9" : "report d'\u00e9ch\u00e9ance";
        return Bank.record(c, "000", "Votre demande de " + kind + " (" + c.p("LOANS") + ") a \u00e9t\u00e9 enregistr\u00e9e.", null);
    }

    // 900114: a loan simulation the client made, kept with its values.
    List<Map<String, Object>> simulation(Bank.Call c) {
        if (c.in.containsKey("SimConso") || c.in.containsKey("SimIskane")) bank.add("simulation", c.client.owner).fields.putAll(c.in);
        return Bank.record(c, "000", "", null);
    }
}
