/*
 * Lists the other bills' favourites that BillEntry.loadBills returns for service 910063, drawn by
 * fillItems with view 34. An empty list shows a notice instead, and any exception while loading or
 * filling adds the error counter. The panel is returned in every case.
 */
package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.BillEntry;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 29, where the removal of a favourite of the other bills returns: the other bills' favourites
 * (service 910063, BillEntry view 34).
 */
public class OrderPage extends Action {

    public OrderPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList bills = new BillEntry().loadBills(0, "", false, 910063);
            if (bills.size() > 0) {
                screen.fillItems(panel, bills, AppController.notifier.getLocaleCode(), 34, new BillEntry());
            } else {
                panel.c6(screen.findPanel("Vous n'avez aucun favori"));
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
