package app.banking.items;

import com.b3g.cih.online.AppController;
import app.login.LoginController;

/**
 * An account of a page row: its number and its product code ("CPTCQJ11" hides the row's extra
 * panel).
 */
public class AccountRecord extends MailScreen {

    public String accountNumber, code;

    public AccountRecord() {
        navigator = AppController.AppState.getNavigator();
    }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        return null;
    }
}
