package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 2. Nothing in the app shows what this page is for, so it shows the empty panel
 * ActionScreen shows for a code without a page.
 */
public class CreditPage extends Action {

    public CreditPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
