/*
 * Sends a product subscription through service 71 and turns the response rows into
 * ProductSubscription items that carry only a message. subscribe builds the parameter map from the
 * session and its six arguments, sends it, and parses the first response. createScreen draws
 * nothing and returns null.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 *
 * Class for the management of the product subscription
 *
 */
public class ProductSubscription extends MailScreen {

  public String message;

  // Drawing the result
  @Override
  public d.c.z.s createScreen(LoginController controller, e_2 imageLoader, int selectedItem,MailScreen parentPage, d.c.z.p p, d.c.z.p p2) {

    return null;

  }

  // Parse method

  public ArrayList<ProductSubscription> parseList(ServiceResponse rs) {

    ArrayList<ProductSubscription> ongoingAll = new ArrayList<ProductSubscription>();
    Hashtable hsh;

    // No status check is made here, and the loop stops before the last entry of getParamOut, so
    // two entries yield one item.
    for (int i = 0; i < rs.getParamOut().size() - 1; i++) {

      ProductSubscription est = new ProductSubscription();
      hsh = (Hashtable) rs.getParamOut().get(i);
      est = est.fromHashtable(hsh);
      ongoingAll.add(est);

    }

    return ongoingAll;

  }

  public ProductSubscription fromHashtable(Hashtable hsh) {

    ProductSubscription est = new ProductSubscription();

    // The idenpoli, message and statut keys must all be present, or toString on a null value
    // throws.
    String idenPoli = hsh.get("idenpoli").toString();
    est.message = hsh.get("message").toString();
    String statut = hsh.get("statut").toString();

    return est;

  }

  /**
   * @return ProductSubscription ArrayList
   */

  public ArrayList<ProductSubscription> subscribe(String codeProduit, String periodicite, String montant, String dateVerse,
      String dateNaissance, String dateChecance) {

    ArrayList<ProductSubscription> ipaPayees = new ArrayList<ProductSubscription>();
    ProductSubscription b = new ProductSubscription();

    ServiceRequest r = new ServiceRequest();
    ServiceDispatcher cli = new ServiceDispatcher();

    Hashtable params = new Hashtable();
    params.put("SESSION_ID", AppController.notifier.getSession().getProfile().sessionId);
    params.put("CLIENT_ID", AppController.notifier.getSession().getProfile().clientId);
    // The six arguments are placed as given; a null one makes Hashtable.put throw
    // NullPointerException.
    params.put("CODE_PRODUIT", codeProduit);
    params.put("PERIODICITE", periodicite);
    params.put("MONTANT", montant);
    params.put("DATEVERSEMENT", dateVerse);
    params.put("DATENAISSANCE", dateNaissance);
    params.put("DATECHEANCE", dateChecance);

    r.setParams(params);
    r.setServiceId(71);

    r.setSessionId(AppController.notifier.getSession().getProfile().sessionId);

    ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) cli.send(r);
    // Only the first response is parsed; an empty list throws IndexOutOfBoundsException.
    ServiceResponse rs = responses.get(0);

    return b.parseList(rs);
  }

  public ProductSubscription() {
    navigator = AppController.notifier.getNavigator();
  }

  public ProductSubscription(Object serviceRequestObj) {
    request = (ServiceRequest) serviceRequestObj;
    // Throws ClassCastException for any argument that is not a ServiceRequest.
    request.setDemo(AppController.notifier.isDemo());
  }
}
