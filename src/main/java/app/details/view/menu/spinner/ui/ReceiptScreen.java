package app.details.view.menu.spinner.ui;

import app.account.menu.Action;
import d.c.z.s;

/**
 * Code 99 of the login form's dispatchAction. Nothing in the app shows what this screen is for,
 * so it shows the empty panel ActionScreen shows for a code without a page.
 */
public class ReceiptScreen extends Action {

    public ReceiptScreen(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return new s();
    }
}
