package app.details.view.menu;

import app.account.menu.MainMenuScreen;

/**
 * Page 17, the home page's "Simulate" button: the loan simulator of page 15.
 */
public class CashPage extends MainMenuScreen {

    public CashPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }
}
