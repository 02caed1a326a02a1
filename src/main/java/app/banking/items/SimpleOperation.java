/*
 * Wraps a ServiceRequest, sets the AppState demo flag on it, and builds no screen, since
 * createScreen returns null.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import com.b3g.cih.online.AppController.AppState;

public class SimpleOperation extends MailScreen {
    public SimpleOperation(Object object){
        request =  (ServiceRequest)object;
        request.setDemo(AppState.isDemo());
    }
    @Override
    public d.c.z.s createScreen(final LoginController controller, final d.c.z.t1.e_2 imgLoader, int schemeID, MailScreen prevMS, d.c.z.p generalPopUp, final d.c.z.p openedPopUp) {

        return null;
    }
}
