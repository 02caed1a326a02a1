package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.ProductSubscription;
import com.b3g.cih.online.AppState;
import d.c.z.a1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 63, an insurance product's detail button, which selects the product first: the product and
 * its code, and a payment into it (amount and periodicity) sent with "VALIDER" (service 71); the
 * server's first message is shown in a pop-up, and the contracts (page 10) list the new line.
 */
public class AlertListPage extends Action {

    public AlertListPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        final a1 amount = new a1();
        final a1 periodicity = new a1();
        amount.S4("TxtAmount");
        periodicity.S4("TxtPeriodicity");
        h_2 validate = new h_2("VALIDER");
        validate.K6(event -> {
            ArrayList<ProductSubscription> answers = new ProductSubscription().subscribe(AppState.selectedInsuranceCode, periodicity.z6(), amount.z6(), "", "", "");
            // The contracts are asked for again, so that page 10 lists the subscription.
            AppState.getSession().setInsuranceContracts(null);
            screen.showPopUpMessage(screen.builder, answers.size() > 0 ? answers.get(0).message : "", null);
        });
        panel.c6(new j0(AppState.selectedInsuranceProduct));
        panel.c6(new j0(AppState.selectedInsuranceCode));
        panel.c6(new j0("Montant"));
        panel.c6(amount);
        panel.c6(new j0("Périodicité"));
        panel.c6(periodicity);
        panel.c6(validate);
        return panel;
    }
}
