package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 13, where the cheque-book demand pop-ups return after a demand is validated or deleted.
 * Nothing in the app loads the list of demands (CheckDemand.parseList has no service that
 * feeds it), so it shows the empty panel ActionScreen shows for a code without a page.
 */
public class SavingsPage extends Action {

    public SavingsPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
