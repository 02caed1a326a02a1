/*
 * Turns a service response into a list of FeeItem objects, each holding one fee string. The
 * constructor that takes an object wraps a ServiceRequest and copies the demo flag from the app
 * state, and parseList sends each output table to parseItem. createScreen builds no view.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

public class FeeItem extends MailScreen {

    public String fee;


    /**
     * The argument is cast to ServiceRequest, so any other type throws ClassCastException.
     */
    public FeeItem(Object object) {
        this.request = (ServiceRequest) object;
        navigator = AppController.AppState.getNavigator();
        request.setDemo(AppController.AppState.isDemoMode());
    }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        return null;
    }

    public ArrayList<FeeItem> parseList(ServiceResponse response) {
        ArrayList<FeeItem> list = new ArrayList<FeeItem>();

        // Any status code other than "000" returns an empty list.
        if (response.getStatusCode().equals("000")) {
            // The loop stops one short of the end, so four tables in paramOut give three FeeItems.
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                FeeItem crt = new FeeItem();
                crt = parseItem((Hashtable) response.getParamOut().get(i));
                list.add(crt);
            }
        }
        return list;
    }

    public FeeItem parseItem(Hashtable DataBody) {
        FeeItem crt = new FeeItem();
        crt.fee = DataBody.get("fee").toString();
        return crt;
    }

    public FeeItem() {
        navigator = AppController.AppState.getNavigator();
    }
}
