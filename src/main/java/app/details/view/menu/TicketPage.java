package app.details.view.menu;

import app.account.menu.Action;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 23, a favourite bill's unpaid button (open mode 0) or a créance form's result: the unpaid
 * items published in AppState, as BillItem rows that toggle into the running total (view 283).
 * Page 32 (DocumentListPage) shows them as single-choice rows (view 282).
 */
public class TicketPage extends Action {

    protected int rowType = 283;

    public TicketPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList items = AppState.getUnpaidItems();
            if (items.size() == 0) {
                panel.c6(screen.findPanel("Vous n'avez aucune facture"));
                return panel;
            }
            panel.c6(new j0(AppState.getSelectedCreditor().nomCreancier));
            j0 total = new j0("0.00");
            screen.fillItemsWithFooter(panel, items, AppController.notifier.getLocaleCode(), rowType, null, total, total);
            panel.c6(s.C6(new b_2(1), new j0("Total : "), total, new j0(" DH")));
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
