/*
 * Fetches a contract's repayment schedule from service 70 and turns each row into a Repayment with
 * a formatted value date and an amount. fetchRepayments sends the contract number with the session
 * ids and parses the first response through parseList and fromHashtable. createScreen draws each
 * item from the "CardOperationV2" layout, with the date as title and the amount as value.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.j0;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 *
 *         Class to deal with getting the repayments from web service
 * 
 */
public class Repayment extends MailScreen {

  public String valueDate ;
  public String amount;

  // Drawing the result
  @Override
  public d.c.z.s createScreen(LoginController controller, e_2 imageLoader, int selectedItem,MailScreen parentPage, d.c.z.p p, d.c.z.p p2) {
     try {
       navigator = AppController.notifier.getNavigator();


      // Only selectedItem 101 draws a row; any other value, or an exception while drawing, gives
      // an empty panel.
      if (selectedItem == 101) {
        d.c.z.s panelRepayments = controller.q(imageLoader, "CardOperationV2");
        j0 dateLabel = controller.findTitleLabel(panelRepayments) ;
        dateLabel.C6(valueDate);
               j0 amountLabel = controller.findValueLabel(panelRepayments);
        amountLabel.C6(amount);

        return panelRepayments;
      }
      return new d.c.z.s();
    } catch (Exception e) {
      return new d.c.z.s();
    }
  }

  public ArrayList<Repayment> parseList(ServiceResponse rs) {

    Hashtable hsh;

    ArrayList<Repayment> pageRepayments = new ArrayList<Repayment>();

    // The last getParamOut entry is not parsed, and no status code is checked.
    for (int i = 0; i < rs.getParamOut().size() - 1; i++) {

      Repayment t = new Repayment();
      hsh = (Hashtable) rs.getParamOut().get(i);
      t = t.fromHashtable(hsh);
      pageRepayments.add(t);

    }

    return pageRepayments;

  }

  // Parse method

  public Repayment fromHashtable(Hashtable hsh) {

    Repayment est = new Repayment();

    // The keys capital, dateValeur, Montant and montantVersement are all required; a missing one
    // throws before the item is returned.
    String libelle = hsh.get("capital").toString();
    String date = hsh.get("dateValeur").toString();
        // valueDate holds the text from formatTimestampDate, not the raw dateValeur.
        String formatDate = FormatUtils.formatTimestampDate(date);
        est.valueDate = formatDate;
        est.amount = hsh.get("Montant").toString();
        String montantVersement = hsh.get("montantVersement").toString();
    return est;

  }

  /**
   * @return Repayment ArrayList
   */

  public ArrayList<Repayment> fetchRepayments(String accountNum) {
    ArrayList<Repayment> repayments = new ArrayList<Repayment>();
    Repayment b = new Repayment();
    ServiceRequest r = new ServiceRequest();
    ServiceDispatcher cli = new ServiceDispatcher();
    Hashtable params = new Hashtable();
    params.put("SESSION_ID", AppController.notifier.getSession().getProfile().sessionId);

    params.put("CLIENT_ID", AppController.notifier.getSession().getProfile().clientId);

    // A null accountNum makes Hashtable.put throw NullPointerException before any request is sent.
    params.put("CONTRACT_NUMBER", accountNum);

    r.setParams(params);
    r.setServiceId(70);
    r.setSessionId(AppController.notifier.getSession().getProfile().sessionId);

    ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) cli.send(r);
    // Only the first response is used; an empty list throws IndexOutOfBoundsException.
    ServiceResponse rs = responses.get(0);

    return b.parseList(rs);
  }

  public Repayment() {
    navigator = AppController.notifier.getNavigator();
  }

  public Repayment(Object serviceRequestObj) {
    request = (ServiceRequest) serviceRequestObj;
    request.setDemo(AppController.notifier.isDemo());
  }
}
