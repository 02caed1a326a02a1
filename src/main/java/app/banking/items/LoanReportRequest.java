/*
 * Sends a loan report request and returns the server's reply: requestLoanReport fills the session,
 * client, loans, reason, report mode and account fields, posts them as service 101 through a new
 * ServiceDispatcher, and returns the first response.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

public class LoanReportRequest extends MailScreen {

    public LoanReportRequest(Object request){
        this.request = (ServiceRequest) request;
        this.request.setDemo(AppController.isDemo());
    }

    public ServiceResponse requestLoanReport(String loans,String reason,String raport)
    {
        ServiceRequest r = new ServiceRequest();
        ServiceDispatcher caller = new ServiceDispatcher();

        Hashtable params = new Hashtable();
        params.put("SESSION_ID", AppController.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.getSession().getUser().clientId);

        // the last character of loans is left out
        params.put("LOANS", loans.substring(0,loans.length()-1));
        params.put("MOTIF", reason);
        params.put("MODE_REPORT", raport);
        // Only the first account of the session is sent; when the accounts list is null, the field
        // is an empty string.
        if(AppController.getSession().getAccounts() != null)
        {
            params.put("ACCOUNT_NUMBER", ((Account) AppController.getSession().getAccounts().get(0)).accountNumber);
        }
        else
            params.put("ACCOUNT_NUMBER", "");

        r.setParams(params);
        r.setServiceId(101);
        r.setSessionId(AppController.getSession().getUser().sessionId);

        // The result of send is cast to an ArrayList, and only its first element is returned.
        ArrayList resps = (ArrayList) caller.send(r);
        return (ServiceResponse) resps.get(0);
    }

    public LoanReportRequest(){ this.navigator = AppController.getNavigator();}

    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa)
    {
        return null;
    }

}
