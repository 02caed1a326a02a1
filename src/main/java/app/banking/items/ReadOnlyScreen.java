/*
 * Stores the given service request and applies the demo mode; it never sets navigator, and its
 * createScreen returns null for every page.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.login.LoginController;
import com.b3g.cih.online.AppController;

public class ReadOnlyScreen extends MailScreen {

    public ReadOnlyScreen(Object service) {
        request = (ServiceRequest) service;
        request.setDemo(AppController.notifier.getDemoMode());
    }




    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader,
                                    int pageCode, MailScreen previousScreen, d.c.z.p parentPopupTransaction, d.c.z.p loading){
                return null;
    }

}
