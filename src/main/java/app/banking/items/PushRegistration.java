/*
 * Registers a push identifier with the server: requestPushRegistration sends the session, client
 * id, push id and platform as service 105 and returns the first response from the dispatcher.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.v;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

public class PushRegistration extends MailScreen {

    public ServiceResponse requestPushRegistration(String pushId) {

        ServiceRequest r = new ServiceRequest();
        ServiceDispatcher caller = new ServiceDispatcher();

        Hashtable params = new Hashtable();
        // The session key here is spelled "SESSIONID", without the underscore that
        // LoanReportRequest uses.
        params.put("SESSIONID", AppController.getSession().getUser().sessionId);
        params.put("PUSH_ID", pushId);
        params.put("CLIENT_ID", AppController.getSession().getUser().clientId);
        try {
            // Any exception while reading the platform is caught, and "PLATFORM" is sent as "" so
            // the request still goes out.
            params.put("PLATFORM", v.b0().g0());
        } catch (Exception ex) {
            params.put("PLATFORM", "");
        }
        r.setParams(params);

        r.setServiceId(105);
        r.setSessionId(AppController.getSession().getUser().sessionId);
        ArrayList resps = (ArrayList) caller.send(r);
        return (ServiceResponse) resps.get(0);
    }


  @Override
  public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa) {
    return null;
  }
}
