package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Page 58, the password change asked for at login (status 10) and before a gated page. No
 * service in the app changes the password, so it shows the empty panel ActionScreen shows for a
 * code without a page.
 */
public class ServicePage extends Action {

    public ServicePage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
