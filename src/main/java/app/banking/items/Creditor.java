/*
 * Loads creditors for a biller type from service 900060, caches them in the data store and renders
 * one creditor as a clickable tile. fetchCreditors and fetchCreditorList send the same request and
 * differ only in which data store slot they read and fill; both hand the first response to
 * parseCreditors, which builds each creditor with parseCreditor. For index 900060, createScreen
 * fills the name, sets the logo from logoPath appended to a fixed site address, and on click
 * records the creditor in AppController.notifier before navigating.
 */
package app.banking.items;

import app.account.menu.Action;
import app.client.ServiceDispatcher;
import app.account.menu.CreditorAction;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class Creditor extends MailScreen {
    /**
     * After parseCreditor, a field absent from the service entry holds a single space rather than
     * null.
     */
    public String categoryCreancier, descriptionCreancier, codeCreancier, logoPath, nomCreancier, siteWeb;
    public ArrayList<Creance> creances = new ArrayList<Creance>();
    public Creance creance = new Creance();

    public Creditor() {
		super();
        this.navigator = AppController.notifier.getNavigator();
    }

    /**
     * Unlike the no-argument constructor, this one leaves navigator unset; createScreen reads it
     * again before any use.
     */
    public Creditor(Object service) {
        request = (ServiceRequest) service;
        request.setDemo(AppController.notifier.isDemo());
    }

    @Override
    public d.c.z.s createScreen(final LoginController controller, d.c.z.t1.e_2 imageLoader, int index, final MailScreen p, d.c.z.p pe,
            d.c.z.p poe) {
        try {
            this.navigator = AppController.notifier.getNavigator();
            // Built before the index check so the click listener below can open the chooser page
            // with it.
            final Action action = new CreditorAction(this.navigator, this, 21);
            if (index == 900060) {
                final d.c.z.s home = controller.q(imageLoader, "MTCCreancier");
                controller.findLblCreancierNameTypeValueV2(home).C6(this.nomCreancier);
                controller.findLblCreancierDescriptionValueV2(home).C6(this.descriptionCreancier);

                // square placeholder image for the creditor logo
                d.c.z.x placeholder = d.c.z.x.s0(
                        d.c.z.e0.j(controller.getBtnCreancierImage(home).Y5().I(),
                                controller.getBtnCreancierImage(home).Y5().I(), 12569042), false);
                controller.getBtnCreancierImage(home).i(d.c.z.g1.L0(placeholder,
                        "Normal_https://www.onlinebank.example" + logoPath, "https://www.onlinebank.example" + logoPath,
                        d.c.z.g1.I));
                controller.findLblCreancierDescriptionValueV2(home).C6("");
                // A final local lets the anonymous listener reach this creditor and its creances
                // at click time.
                final Creditor creditor = this;

                controller.getBtnCreancierImage(home).K6(new d.c.z.j1.b_2() {
                    @Override
                    public void r(d.c.z.j1.a_2 e) {
                        controller.findLblCreancierNameTypeValueV2(home).D1().F0(0xF15D22);
                        AppController.notifier.setSelectedCreditor(creditor);
                        // With other than one creance, the chooser page opens through action 21.
                        // Otherwise the one creance is selected and page 22 opens directly.
                        if (creditor.creances.size() != 1) {
                            navigator.showPage(action);
                        } else {
                            AppController.notifier.setSelectedCreance(creditor.creances.get(0));
                            navigator.showPageById(22);
                        }
                    }
                });
                home.K7(controller.getBtnCreancierImage(home));
                return home;
            } else {
                return new d.c.z.s();
            }
        } catch (Exception e) {
            return new d.c.z.s();
        }
    }

	/**
	 * Only status code "000" yields creditors; any other status gives an empty list. Entries are
	 * read up to but not including the last one of getParamOut, so four entries give three
	 * creditors.
	 */
	public ArrayList<Creditor> parseCreditors(ServiceResponse response) {
        ArrayList<Creditor> creditors = new ArrayList<Creditor>();
        if (response.getStatusCode().equals("000")) {
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                Creditor c = new Creditor();
                creditors.add(parseCreditor((Hashtable) response.getParamOut().get(i)));
            }
        }
        return creditors;
    }

    public Creditor parseCreditor(Hashtable h) {
        Creditor creditor = new Creditor();
        if (h.get("codeCreancier") != null) {
            creditor.codeCreancier = h.get("codeCreancier").toString();
        } else {
            creditor.codeCreancier = " ";
        }
        if (h.get("descriptionCreancier") != null) {
            creditor.descriptionCreancier = h.get("descriptionCreancier").toString();
        } else {
            creditor.descriptionCreancier = " ";
        }

        if (h.get("logoPath") != null) {
            creditor.logoPath = h.get("logoPath").toString();
        } else {
            creditor.logoPath = " ";
        }
        if (h.get("categoryCreancier") != null) {
            creditor.categoryCreancier = h.get("categoryCreancier").toString();
        } else {
            creditor.categoryCreancier = " ";
        }
        if (h.get("nomCreancier") != null) {
            creditor.nomCreancier = h.get("nomCreancier").toString();
        } else {
            creditor.nomCreancier = " ";
        }
        if (h.get("siteWeb") != null) {
            creditor.siteWeb = h.get("siteWeb").toString();
        } else {
            creditor.siteWeb = " ";
        }

        // ListCreance must be present: a null vector makes size() throw NullPointerException. An
        // empty vector gives an empty creance list.
        Vector v = (Vector) h.get("ListCreance");
        if (v.size() > 0) {
            creditor.creances = Creance.parseAuthorizations(v);
        } else {
            creditor.creances = new ArrayList<Creance>();
        }
        return creditor;

    }

    /**
     * The stored list is returned whatever term is passed, so once it is filled, another biller
     * type gets the same creditors. A non-"000" response stores an empty but non-null list, which
     * later calls also return without asking the service.
     */
    public ArrayList<Creditor> fetchCreditors(String term) {

        if (AppController.notifier.getDataStore().getCreditors() != null) {
            return AppController.notifier.getDataStore().getCreditors();
        }

         ArrayList<Creditor> creditorsCash = new ArrayList<>();

        Creditor creditor = new Creditor();
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable h = new Hashtable();
        // Session and client id come from the data store user; if getUser returns null, reading
        // sessionId throws NullPointerException.
        h.put("SESSIONID", AppController.notifier.getDataStore().getUser().sessionId);
        h.put("CLIENT_ID", AppController.notifier.getDataStore().getUser().clientId);
        h.put("BILLERTYPE", term);
        request.setParams(h);
        request.setServiceId(900060);
        request.setSessionId(AppController.notifier.getDataStore().getUser().sessionId);
        // Only the first response in the returned list is parsed.
        ArrayList<ServiceResponse> rs = (ArrayList) client.send(request);
        
        creditorsCash = creditor.parseCreditors(rs.get(0));
        
        AppController.notifier.getDataStore().setCreditors(creditorsCash);
        return creditorsCash;

    }

    /**
     * Writes Key#value; pairs, e.g. code A1 and name Shop give
     * CodeCreancier#A1;...;NomCreancier#Shop;. Category and creances are not written, and a null
     * field appears as the text null.
     */
    public String serialize() {
        String out = "";
        out = out + "CodeCreancier#" + this.codeCreancier + ";";
        out = out + "DescriptionCreancier#" + this.descriptionCreancier + ";";
        out = out + "LogoPath#" + this.logoPath + ";";
        out = out + "NomCreancier#" + this.nomCreancier + ";";
        out = out + "SiteWeb#" + this.siteWeb + ";";
        return out;
    }

    /**
     * Same request as fetchCreditors but cached in the separate creditorList slot, so the two
     * lists can hold results for different terms.
     */
    public ArrayList<Creditor> fetchCreditorList(String term) {

        ArrayList<Creditor> creditorsCash = new ArrayList<>();

        if (AppController.notifier.getDataStore().getCreditorList() != null) {
            return AppController.notifier.getDataStore().getCreditorList();
        }

        Creditor creditor = new Creditor();
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable h = new Hashtable();
        h.put("SESSIONID", AppController.notifier.getDataStore().getUser().sessionId);
        h.put("CLIENT_ID", AppController.notifier.getDataStore().getUser().clientId);
        h.put("BILLERTYPE", term);
        request.setParams(h);
        request.setServiceId(900060);
        request.setSessionId(AppController.notifier.getDataStore().getUser().sessionId);
        ArrayList<ServiceResponse> rs = (ArrayList) client.send(request);
        
        creditorsCash = creditor.parseCreditors(rs.get(0));
        AppController.notifier.getDataStore().setCreditorList(creditorsCash);
        return creditorsCash;
    }
}
