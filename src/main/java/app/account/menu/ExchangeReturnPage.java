/*
 * Action whose build sets AppController.closeAppOnExit to false and returns what a new
 * ConfirmationPage builds for the stored screen; the constructor casts its arguments, so wrong
 * types throw ClassCastException.
 */
package app.account.menu;

import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import app.spinner.ui.ConfirmationPage;
import com.b3g.cih.online.AppController;
import d.c.z.s;

public class ExchangeReturnPage extends Action {
    public ExchangeReturnPage(Object screen, Object item, int position) {
        this.screen = (ActionScreen)screen;
        this.data = (MailScreen)item;
        this.code = position;
    }

    @Override
    public s build() {
        AppController.closeAppOnExit = false;
        return new ConfirmationPage().build(this.screen);
    }
}
