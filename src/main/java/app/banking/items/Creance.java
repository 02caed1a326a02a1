/*
 * Represents a creance, a code and a name read from server hashtables, shows it as a tappable row
 * and asks the server for fees. parseAuthorizations turns each Hashtable of a Vector into a
 * Creance through parseCreance. For index 900061, createScreen builds a row whose button stores
 * this creance as the selected one in AppState and opens a SignaturePage. requestFees sends
 * service 900071 and passes the first response to extractResult.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import app.account.menu.Action;
import app.details.view.menu.SignaturePage;
import com.b3g.cih.online.AppController;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class Creance extends MailScreen {
    public String creanceCode, creanceName;

    public Creance() {
        navigator = AppController.AppState.getNavigator();
    }

    public Creance(Object r) {
        request = (ServiceRequest) r;
        request.setDemo(AppController.AppState.getDemo());
    }

    /**
     * Each Vector element must be a Hashtable or the cast throws ClassCastException; an empty
     * Vector gives an empty list.
     */
    public static ArrayList<Creance> parseAuthorizations(Vector c) {
        Creance cc = new Creance();
        ArrayList<Creance> res = new ArrayList<Creance>();
        for (int i = 0; i < c.size(); i++) {
            cc = new Creance();
            Hashtable h = (Hashtable) c.get(i);
            cc = cc.parseCreance(h);
            res.add(cc);
        }
        return res;
    }

    @Override
    public s createScreen(final LoginController loginController, e_2 imageLoader, int index, MailScreen mailScreen, p popUp1, p popUp2) {
        try {
            navigator = AppController.AppState.getNavigator();
            // The action is created before the switch, so it exists even when an empty panel is
            // returned.
            final Action action = new SignaturePage(navigator, this, 22);
            switch (index) {
                case 900061:
                    s panel = loginController.createPanel(imageLoader, "MTCCreanceItem");
                    loginController.findMtcNextIconButton(panel).i(AppController.blueArrowIcon);
                    loginController.getBtnMTCCreanceEntitiledValueV2(panel).C6(creanceName);
                    final Creance aCreanceRef = this;
                    loginController.getBtnMTCCreanceEntitiledValueV2(panel).K6(new b_2() {
                        @Override
                        public void r(a_2 ev) {
                            AppController.AppState.setSelectedCreance(aCreanceRef);
                            navigator.showPage(action);
                        }
                    });
                    return panel;
            }
            // Any other index, and any exception thrown while building, yields an empty s rather
            // than null.
            return new s();
        } catch (Exception e) {
            return new s();
        }
    }

    /**
     * Status code "000" is the only success case and returns the status label; every other code
     * returns null, which requestFees passes straight back.
     */
    public String extractResult(ServiceResponse response) {
        if (response.getStatusCode().equals("000")) {
            return response.getStatusLabel();
        } else {
            return null;
        }
    }

    public Creance parseCreance(Hashtable hash) {
        Creance o = new Creance();
        if (hash.get("codeCreance") != null) {
            o.creanceCode = hash.get("codeCreance").toString();
        } else {
            // Missing keys become a single space, not null, so serialize and the row label never
            // see null.
            o.creanceCode = " ";
        }
        if (hash.get("nomCreance") != null) {
            o.creanceName = hash.get("nomCreance").toString();
        } else {
            o.creanceName = " ";
        }
        return o;
    }

    /**
     * Example: code 12 and name Water give "CodeCreance#12;NomCreance#Water;".
     */
    public String serialize() {
        String str = "";
        str += "CodeCreance#" + creanceCode + ";";
        str += "NomCreance#" + creanceName + ";";
        return str;
    }

    public String requestFees(String creancierID, String creanceID, String amount) {
        ServiceRequest req = new ServiceRequest();
        ServiceDispatcher call = new ServiceDispatcher();
        Hashtable sub = new Hashtable();
        sub.put("SESSION_ID", AppController.AppState.getInstance().getSession().sessionId);
        sub.put("CLIENT_ID", AppController.AppState.getInstance().getSession().clientId);
        sub.put("CREANCIERID", creancierID);
        sub.put("CREANCEID", creanceID);
        // amount must parse as a double, e.g. "150.50" becomes 150.5; otherwise
        // NumberFormatException is thrown before anything is sent.
        sub.put("SUM_FRAIS", Double.parseDouble(amount));
        req.setParams(sub);
        req.setServiceId(900071);
        req.setSessionId(AppController.AppState.getInstance().getSession().sessionId);
        ArrayList<ServiceResponse> r = (ArrayList<ServiceResponse>) call.send(req);
        // Only the first response is read; an empty list throws IndexOutOfBoundsException.
        String res = extractResult((ServiceResponse) r.get(0));
        return res;
    }

}
