/*
 * Loads the organisms the client pays levies to, each with its LevyDetail list, and draws one as a
 * list row. fetchOrganisms returns the list cached in AppState. If none is cached, it sends
 * service 19, parses the reply through parseOrganisms and parseOrganism, caches the result, and
 * marks the organism selected when there is exactly one. For index 6, createScreen builds a row
 * with the organism name and code whose detail button opens an ExportPage for this organism.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import app.account.menu.Action;
import app.details.view.menu.ExportPage;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class LevyOrganism extends MailScreen {
    public ArrayList<LevyDetail> levies = new ArrayList<LevyDetail>();
    public String organismCode, organismName;

    public LevyOrganism(Object r) {
        request = (ServiceRequest) r;
        request.setDemo(AppController.AppState.getDemo());
    }

    public LevyOrganism() {
        navigator = AppController.AppState.getNavigator();
    }

    @Override
    public s createScreen(final LoginController loginController, e_2 imageLoader, int index, MailScreen mailScreen, p popUp1, p popUp2) {
        try {
            navigator = AppController.AppState.getNavigator();
            // Created before the index check, so the ExportPage exists even when an empty panel is
            // returned.
            final Action levyAction = new ExportPage(navigator, this, 151);
            if (index == 6) {
                s panel = loginController.createPanel(imageLoader, "ReccuringItemFV2");
                loginController.findLblRecurringOrganisationValueV2(panel).C6(organismName);
                loginController.getLblAccountNumberValueV2(panel).K4(true);
                loginController.findLblRefValueV2(panel).C6(organismCode);
                loginController.findBtnReccuringDetail(panel).K6(new b_2() {
                    @Override
                    public void r(a_2 ev) {
                        navigator.showPage(levyAction);
                    }
                });
                return panel;

            }
        } catch (Exception e) {

        }
        // Any index other than 6, and any exception caught while building, ends here with an empty
        // s.
        return new s();
    }

    public ArrayList<LevyOrganism> parseOrganisms(ServiceResponse response) {
        ArrayList<LevyOrganism> organismes = new ArrayList<LevyOrganism>();
        // Reads Integer keys 0 through size minus two, so one map entry is left unread; e.g. a map
        // of 4 entries yields 3 organisms.
        for (int i = 0; i < response.getParamOut().size() - 1; i++) {
            LevyOrganism o = new LevyOrganism();
            Hashtable hash = (Hashtable) response.getParamOut().get(new Integer(i));
            o = parseOrganism(hash);
            organismes.add(o);
        }
        return organismes;
    }

    /**
     * Each record must hold EntitledAccount, OrganismCode, OrganismName, Rib, ContractRef and
     * ListEntitieLevyDetail; a missing string key throws NullPointerException. Only the name has
     * its accents unescaped.
     */
    public LevyOrganism parseOrganism(Hashtable hash) {
        LevyOrganism o = new LevyOrganism();
        String entitledAccount = hash.get("EntitledAccount").toString();
        entitledAccount = FormatUtils.unescapeUnicodeAccents(entitledAccount);
        o.organismCode = hash.get("OrganismCode").toString();
        o.organismName = FormatUtils.unescapeUnicodeAccents(hash.get("OrganismName").toString());
        String rib = hash.get("Rib").toString();
        String contractRef = hash.get("ContractRef").toString();
        Vector levyDetails = (Vector) hash.get("ListEntitieLevyDetail");
        // An empty detail Vector gives a fresh empty list without calling parseLevyDetails; a
        // missing one throws NullPointerException on size().
        if (levyDetails.size() > 0) {
            o.levies = LevyDetail.parseLevyDetails(levyDetails);
        } else {
            o.levies = new ArrayList<LevyDetail>();
        }
        return o;
    }

    public ArrayList<LevyOrganism> fetchOrganisms() {
        // A cached list, even an empty one, is returned without contacting the server.
        if (AppController.AppState.getInstance().getOrganisms() != null) {
            return AppController.AppState.getInstance().getOrganisms();
        }
        ArrayList<LevyOrganism> orgs = new ArrayList<LevyOrganism>();
        LevyOrganism o = new LevyOrganism();
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher caller = new ServiceDispatcher();
        Hashtable sub = new Hashtable();
        sub.put("SESSIONID", AppController.AppState.getInstance().getSession().sessionId);
        sub.put("CLIENT_ID", AppController.AppState.getInstance().getSession().clientId);
        request.setParams(sub);
        request.setServiceId(19);
        request.setSessionId(AppController.AppState.getInstance().getSession().sessionId);
        ArrayList<ServiceResponse> res = (ArrayList<ServiceResponse>) caller.send(request);
        ServiceResponse response = (ServiceResponse) res.get(0);
        orgs = o.parseOrganisms(response);
        AppController.AppState.getInstance().setOrganisms(orgs);
        // Auto-selection happens only after a fetch, not when the cached list is returned.
        if (orgs.size() == 1) {
            AppController.AppState.setSelectedOrganism(orgs.get(0));
        }
        return orgs;
    }
}
