/*
 * Builds a payment history panel. build adds a tab header, then appends rows from buildHistory.
 * buildHistory fetches payments for the BillEntry held in data and hands them to buildRows. If any
 * step throws, an error counter from the ActionScreen is appended instead.
 */
package app.account.menu;

import app.banking.items.BillEntry;
import app.banking.items.BillerPayment;
import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import com.b3g.cih.online.AppController;
import d.c.z.h_2;
import d.c.z.s;
import d.c.z.m1.b_2;
import d.c.z.m1.d_2;
import java.util.ArrayList;

public class HistoryScreen extends Action {

    public HistoryScreen(Object screen, Object data, int mode) {
        this.screen = (ActionScreen) screen;
        this.data = (MailScreen) data;
        this.code = mode;
    }

    @Override
    public s build() {
        // Set to false here, while MainMenuScreen sets it to true when it builds.
        AppController.closeAppOnExit = false;
        this.panel = new s(new b_2(2));

        this.panel.x5("mn_cntMenuItem");
        try {
            s p1 = new s(new b_2(2));

            p1.x5("ad_CntAccountDetailsMain");

            s tabs = new s(new d_2(1, 1));
            tabs.x5("ad_CntBtnTab");
            h_2 btn = new h_2("HISTORIQUE DE PAIEMENTS");
            btn.x5("ad_BtnTab");
            btn.D4(false);
            tabs.c6(btn);
            this.panel.c6(tabs);

            // A failed BillEntry cast or a failed fetch goes to the catch after the tab header is
            // already on the panel, so the header stays above the error counter.
            this.panel.c6(buildHistory((BillEntry) data));

        } catch (Exception e2) {
            this.panel.c6(this.screen.createErrorCounter());
        }
        return this.panel;
    }

    public s buildHistory(BillEntry billEntry) {
        return buildRows(new BillerPayment()
                .fetchBillers(billEntry.billerId,billEntry.billerServiceId,billEntry.alias, AppController.notifier.currentSession()));
    }

    public s buildRows(ArrayList<BillerPayment> list) {
        // The loop sets displayId on the fetched objects themselves, and billers holds those same
        // references in the same order.
        ArrayList<BillerPayment> billers = new ArrayList<BillerPayment>();
        int i = 0;
        BillerPayment emptyPayload =  new BillerPayment();
        // each row displays its biller id
        while (i < list.size()) {
            list.get(i).displayId = list.get(i).billerId;
            billers.add(list.get(i));
            i++;
        }
        s table = new s(new b_2(2));
        // An empty fetch result shows a placeholder message instead of an empty table.
        if (billers.size() > 0) {
            this.screen.fillItems(table, billers, AppController.notifier.displaySettings(), 29, emptyPayload);
        } else {
            table.c6(this.screen.findPanel("Vous n'avez aucun historique de facture"));
        }
        return table;
    }
}
