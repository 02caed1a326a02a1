/*
 * Holds one agency cash order entry as five strings filled from a service response row, and draws
 * it as a list row from the "TransferHistoric" layout. The row shows the account number as title
 * and the amount as value. Tapping the title hands this item to the navigator with target 57. One
 * constructor sets the navigator and the other adopts a ServiceRequest and sets its demo flag.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import java.util.Hashtable;

/**
 *
 *         Item of an account operation list
 * 
 */
public class AgencyCashOrder extends MailScreen {
  private String accountNumber;
  private String amount;
  private String operationDate;
  private String agency;
  private String availabilityDate;

  // fill the values of the item of the list from a service response entry
  public void fillFromHashtable(Hashtable hash) {

    // Every key must be present: a missing one makes get return null and toString throw, leaving
    // the fields set before it already filled.
    setAccountNumber(hash.get("ACCOUNT_NUMBER").toString());
    setAmount(hash.get("AMOUNT").toString());
    setOperationDate(hash.get("OPERATION_DATE").toString());
    setAvailabilityDate(hash.get("AVAILABILITY_DATE").toString());
    setAgency(hash.get("AGENCY").toString());

  }
  // Drawing the result
  @Override
  public d.c.z.s createScreen(LoginController controller, e_2 imageLoader, int selectedItem,MailScreen parentPage, d.c.z.p p, d.c.z.p p2) {
    try {
      // Any failure while building the row, such as a missing layout or label, is caught below and
      // gives an empty panel instead.
      d.c.z.s panel = controller.q(imageLoader, "TransferHistoric");
      controller.findTitleLabel(panel).C6(accountNumber);
      controller.findValueLabel(panel).C6(amount);
      // The final copy lets the listener pass this order, not the anonymous listener, to navigate.
      final AgencyCashOrder self = this;
      controller.findTitleLabel(panel).K6(new b_2() {
        @Override
        public void r(a_2 evt) {
          AppController.notifier.getNavigator().navigate(57, self, controller, null);
        }
      });
      return panel;
    } catch (Exception e) {
      return new d.c.z.s();
    }
  }
  public String getAccountNumber() {
    return accountNumber;
  }
  public String getAgency() {
    return agency;
  }
  public String getAvailabilityDate() {
    return availabilityDate;
  }
  public String getOperationDate() {
    return operationDate;
  }

  public String getAmount() {
    return amount;
  }

  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }
  public void setAgency(String agency) {
    this.agency = agency;
  }
  public void setAvailabilityDate(String availabilityDate) {
    this.availabilityDate = availabilityDate;
  }
  public void setOperationDate(String operationDate) {
    this.operationDate = operationDate;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public AgencyCashOrder() {
    navigator = AppController.notifier.getNavigator();
  }

  public AgencyCashOrder(Object serviceRequestObj) {
    // Fails with ClassCastException when given anything other than a ServiceRequest.
    request = (ServiceRequest) serviceRequestObj;
    request.setDemo(AppController.notifier.isDemo());
  }

}
