/*
 * Builds the page from the creditor selected in AppState, not from the page's own item, and lists
 * its créances in one panel.
 */
package app.account.menu;

import app.banking.items.Creditor;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 21, a creditor with several créances: its créances (Creance view 900061), each opening the
 * créance's form (page 22).
 */
public class CreditorAction extends Action {

    public CreditorAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            // A null selected creditor throws here, so the page shows the error counter instead of
            // the list.
            Creditor creditor = AppState.getSelectedCreditor();
            screen.fillItems(panel, creditor.creances, AppController.notifier.getLocaleCode(), 900061, creditor);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
