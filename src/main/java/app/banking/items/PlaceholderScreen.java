/*
 * Screen type that stores the ServiceRequest it is given, with the app's demo flag copied onto it,
 * and builds nothing: createScreen returns null for every index.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

public class PlaceholderScreen extends MailScreen {
    public PlaceholderScreen(Object r) {
        request = (ServiceRequest) r;
        request.setDemo(AppController.AppState.getDemo());
    }

    @Override
    public s createScreen(LoginController loginController, e_2 imageLoader, int index,
                              MailScreen mailScreen, p popUp1, p popUp2) {
        return null;
    }
}
