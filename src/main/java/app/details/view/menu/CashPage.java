package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 17. Nothing in the app leads here (the home page's "Simuler" opens the simulator, page 15),
 * so it shows the empty panel ActionScreen shows for a code without a page.
 */
public class CashPage extends Action {

    public CashPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
