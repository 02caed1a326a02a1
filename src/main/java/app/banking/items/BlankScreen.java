/*
 * Wraps a ServiceRequest passed in as Object, sets its demo flag from AppController.notifier, and
 * builds nothing, since createScreen returns null whatever it is given.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

public class BlankScreen extends MailScreen {

    public BlankScreen(Object service) {
        this.request = (ServiceRequest) service;
        this.request.setDemo(AppController.notifier.isDemo());
    }

    @Override
    public d.c.z.s createScreen(LoginController c, d.c.z.t1.e_2 pool, int index, MailScreen mail, d.c.z.p p1, d.c.z.p p2) {
        return null;
    }
}
