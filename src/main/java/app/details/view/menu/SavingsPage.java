package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.TransferRequest;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 13, the side menu's "Mes Demandes En Ligne", where the cheque-book demand pop-ups return
 * after a demand is validated or deleted: the client's online requests.
 */
public class SavingsPage extends Action {

    public SavingsPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");

        // Cheque-book and LCN demands

        // Agency change requests
        try {
            screen.fillItems(panel, new TransferRequest().fetchTransfers(), AppController.notifier.getLocaleCode(), 0, null);
            if (!"False".equals(AppController.AppState.getCanRequestUpdateAgency())) {
                row("Demande de changement d'agence", () -> screen.showPage(new AgencyChangePage(screen, null, code)));
            }
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }

        return panel;
    }
}
