package app.details.view.menu.spinner.ui;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Code 84 of the login form's dispatchAction. Nothing in the app shows what this screen is for,
 * so it shows the empty panel ActionScreen shows for a code without a page.
 */
public class DetailScreen extends Action {

    public DetailScreen(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
