package app.details.view.menu;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Shown in place of a password-gated page when the client's profile does not allow access.
 */
public class RestrictedPage extends Action {

    public RestrictedPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return screen.findPanel("Ce service n'est pas disponible");
    }
}
