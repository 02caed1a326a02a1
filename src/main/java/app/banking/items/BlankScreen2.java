/*
 * Holds a service request and builds no screen: createScreen always returns null.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;

public class BlankScreen2 extends MailScreen {

    /**
     * Casts the argument to ServiceRequest, which throws ClassCastException for other types, and
     * copies AppController's demo flag onto it.
     */
    public BlankScreen2(Object request){
        this.request = (ServiceRequest) request;
        this.request.setDemo(AppController.isDemo());
    }
    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa)
    {
        return null;
    }
}
