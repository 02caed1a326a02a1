/*
 * Minimal MailScreen that only keeps a request, with the app's demo mode copied onto it, and the
 * current navigator; createScreen returns null for every screenType.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

public class PlaceholderPage extends MailScreen {

    /**
     * Unlike the other pages, one constructor sets both request and navigator. Casting the
     * argument to ServiceRequest throws ClassCastException for any other type.
     */
    public PlaceholderPage(Object serviceRequest) {
        request = (ServiceRequest) serviceRequest;
        navigator = AppController.notifier.getNavigator();
        request.setDemo(AppController.notifier.getDemoMode());
    }

    @Override
    public s createScreen(LoginController controller, e_2 imageLoader, int screenType, MailScreen detailView, p searchPopup, p timedOutPopup) {
        return null;
    }
}
