package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 37. Nothing in the app shows what this page is for, so it shows the empty panel
 * ActionScreen shows for a code without a page.
 */
public class RequestPage extends Action {

    public RequestPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
