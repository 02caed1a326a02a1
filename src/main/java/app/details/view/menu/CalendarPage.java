/*
 * Builds page 55's list of the client's loans: build asks LoanItem's loadLoansCached for service
 * 98 and hands a non-empty result to the screen's fillItems as view-1 rows in the notifier's
 * locale, else a "no loan" panel.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.LoanItem;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 55, the target of the home page's loan tile listener: the client's loans (service 98), as
 * LoanItem rows (view 1).
 */
public class CalendarPage extends Action {

    public CalendarPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        // Any exception from loading or filling adds the error counter, and the panel is still
        // returned.
        try {
            ArrayList loans = new LoanItem().loadLoansCached(98);
            if (loans.size() > 0) {
                screen.fillItems(panel, loans, AppController.notifier.getLocaleCode(), 1, new LoanItem());
            } else {
                panel.c6(screen.findPanel("Vous n'avez aucun prêt"));
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
