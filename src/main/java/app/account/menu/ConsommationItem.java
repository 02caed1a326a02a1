package app.account.menu;

import app.spinner.ui.ValueProvider;
import com.b3g.tools.FormatUtils;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * The "CONSOMMATION" tab of the loan simulator (page 15): amount, duration in months and yearly
 * rate in percent. "SIMULER" shows the monthly payment and keeps it as simulation, so that
 * leaving the page sends the three values (service 900114). ImmobilierItem is the same tab for
 * the mortgage.
 */
public class ConsommationItem {

    public ValueProvider amountField;
    public ValueProvider durationField;
    public ValueProvider rateField;
    public Object simulation;

    public ConsommationItem(Object screen, Object data, int code) {
    }

    public s createView() {
        s view = new s(new b_2(2));
        final a1 amount = new a1();
        final a1 duration = new a1();
        final a1 rate = new a1();
        amount.S4("TxtAmount");
        duration.S4("TxtDuration");
        rate.S4("TxtRate");
        amountField = amount::z6;
        durationField = duration::z6;
        rateField = rate::z6;
        final j0 result = new j0(" ");
        h_2 simulate = new h_2("SIMULER");
        simulate.K6(event -> {
            double capital = FormatUtils.parseDoubleSafe(amount.z6());
            double months = FormatUtils.parseDoubleSafe(duration.z6());
            double monthlyRate = FormatUtils.parseDoubleSafe(rate.z6()) / 1200;
            double payment = monthlyRate == 0 ? capital / months : capital * monthlyRate / (1 - Math.pow(1 + monthlyRate, -months));
            simulation = FormatUtils.roundToCents(payment);
            result.C6("Mensualité : " + simulation + " MAD");
        });
        view.c6(new j0("Montant"));
        view.c6(amount);
        view.c6(new j0("Durée (mois)"));
        view.c6(duration);
        view.c6(new j0("Taux (%)"));
        view.c6(rate);
        view.c6(simulate);
        view.c6(result);
        return view;
    }
}
