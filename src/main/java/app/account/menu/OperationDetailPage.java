/*
 * Action that builds the exchange-operations detail view. It loads a header layout, sets the
 * endowment amount and title, then fills an operations section from loaded operations or an
 * empty-state message. Any failure outside that loading step replaces the whole result with an
 * error counter panel.
 */
package app.account.menu;

import app.banking.items.ExchangeOperation;
import app.banking.items.Endowment;
import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import app.details.view.ViewEntry;
import com.b3g.cih.online.AppController;
import d.c.z.j0;
import d.c.z.m1.b_2;
import d.c.z.s;
import d.c.z.t1.f_2;
import java.util.ArrayList;

public class OperationDetailPage extends Action {
    public OperationDetailPage(Object screen, Object item, int position) {
        this.screen = (ActionScreen)screen;
        this.data = (MailScreen)item;
        this.code = position;
    }

    @Override
    public s build() {
        AppController.closeAppOnExit = true;
        this.panel = new s(new b_2(2));
        this.panel.x5("mn_cntMenuItem");
        this.panel.P7(true);
        f_2 builder = new f_2();
        try {
            ExchangeOperation loader = new ExchangeOperation();
            s header = builder.s("/cihv3", "dotationHeader");
            s centerPanel = (s)builder.w("centerCnt", header);
            j0 valueLabel = (j0)builder.w("tatouxValueLbl", header);
            j0 titleLabel = (j0)builder.w("lblGlobalHeaderTitle", header);
            // Requires data to be an Endowment; otherwise the ClassCastException reaches the outer
            // catch and the error panel is returned.
            valueLabel.C6(((Endowment)this.data).dotationDevise + " MAD");
            titleLabel.C6("Détail des opérations de change");
            s operationsPanel = new s(new b_2(2));
            try {
                ArrayList operations = loader.loadDotations(AppController.notifier.request);
                ArrayList displayed = new ArrayList();
                // Each operation's displayDate is copied from its operationDate before display;
                // every element is kept, so displayed ends up the same size as operations.
                for (int i = 0; i < operations.size(); i++) {
                    ((ExchangeOperation)operations.get(i)).displayDate = ((ExchangeOperation)operations.get(i)).operationDate;
                    displayed.add(operations.get(i));
                }
                if (displayed.size() > 0) {
                    this.screen.fillItems(operationsPanel, displayed, AppController.notifier.getLocaleCode(), 36, new ExchangeOperation());
                } else {
                    operationsPanel.c6(this.screen.findPanel("Vous n'avez aucune opération"));
                }
            }
            catch (Exception e) {
                operationsPanel.c6(this.screen.findPanel("Vous n'avez aucune opération"));
            }
            ArrayList entries = new ArrayList();
            entries.add(new ViewEntry(operationsPanel, "OPERATIONS"));
            this.screen.setPanelValue(centerPanel, entries);
            this.panel.X5(header);
        }
        catch (Exception e) {
            // A fresh panel is created so that no partly built content from the try block remains.
            this.panel = new s(new b_2(2));
            this.panel.c6(this.screen.createErrorCounter());
            return this.panel;
        }
        return this.panel;
    }
}
