/*
 * Wraps a service request: the constructor casts the argument to ServiceRequest, records the
 * navigator and applies the current demo mode, but createScreen returns null for every page code,
 * so nothing is displayed.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.login.LoginController;
import com.b3g.cih.online.AppController;

public class BlankScreen3 extends MailScreen {

    public BlankScreen3(Object service) {
        request = (ServiceRequest) service;
        navigator = AppController.notifier.getNavigator();
        request.setDemo(AppController.notifier.getDemoMode());
    }



    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader,
                                    int pageCode, MailScreen previousScreen, d.c.z.p parentPopupTransaction, d.c.z.p loading){
        return null;
    }

}
