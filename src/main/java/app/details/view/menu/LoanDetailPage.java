package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 41, where a validated payment returns when its origin is 3. Nothing in the app sets
 * origin 3 or shows what the page holds, so it shows the empty panel ActionScreen shows for a
 * code without a page.
 */
public class LoanDetailPage extends Action {

    public LoanDetailPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
