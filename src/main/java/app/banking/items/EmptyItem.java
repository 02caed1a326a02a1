/*
 * Keeps the given request, cast to ServiceRequest with the app's demo flag applied, and builds no
 * screen: createScreen returns null.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;

public class EmptyItem extends MailScreen {


    public EmptyItem(Object e) {
        this.request = (ServiceRequest) e;
        this.request.setDemo(AppController.notifier.getDemoMode());


    }

    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader, int action, MailScreen parentItem, d.c.z.p component, d.c.z.p otherComponent) {

        return null;
    }


}
