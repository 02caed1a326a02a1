/*
 * Turns operation records from service responses into AccountOperation objects and renders each
 * one as a list item. parseOperations and parseOperation read the same keys (DateOperation, Debit,
 * Credit, LibStand, Sens) from a Hashtable. parseOperationList feeds the entries of a
 * ServiceResponse through parseOperation. createScreen then picks the item layout by page code and
 * derives balanceText from debit and credit, so those fields must be filled before it is called.
 */
package app.banking.items;

import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class AccountOperation extends MailScreen {
  /**
   * Operation date, which the parsers cut to at most its first 10 characters.
   */
  public String date;
  public String debit;
  public String credit;
  public String libelle;
  /**
   * Signed amount text set by createScreen: "+ " and the credit when debit is "0.00", otherwise "-
   * " and the debit; it is null until createScreen has run.
   */
  public String balanceText;

  public AccountOperation() {
    super();
    navigator = AppController.AppState.getNavigator();
  }

  /**
   * Builds one operation per Vector element, and each element must be a Hashtable holding all five
   * keys: a missing key makes toString throw NullPointerException. An empty Vector yields an empty
   * list. Unlike parseOperation, this path also runs the libelle through
   * FormatUtils.unescapeUnicodeAccents.
   */
  public static ArrayList<AccountOperation> parseOperations(Vector operations) {
    ArrayList<AccountOperation> operationsList = new ArrayList<AccountOperation>();
    AccountOperation opr;
    for (int i = 0; i < operations.size(); i++) {
      opr = new AccountOperation();
      Hashtable entry = (Hashtable) operations.get(i);
      opr.date = entry.get("DateOperation").toString();
      // A 19-character timestamp keeps only its first 10 characters; shorter strings are left as
      // they are.
      if (opr.date.length() > 10)
        opr.date = opr.date.substring(0, 10);
      opr.debit = entry.get("Debit").toString();
      FormatUtils.passThrough(opr.debit);
      opr.credit = entry.get("Credit").toString();
      FormatUtils.passThrough(opr.credit);
      opr.libelle = entry.get("LibStand").toString();
      opr.libelle = FormatUtils.unescapeUnicodeAccents(opr.libelle);

      // The Sens key must be present, because toString throws NullPointerException when it is
      // absent, even though the value is not stored.
      entry.get("Sens").toString();
      operationsList.add(opr);
    }
    return operationsList;
  }


  @Override
  public d.c.z.s createScreen(LoginController controller, d.c.z.t1.e_2 imagesLoader,
      int nextPage, MailScreen parent, d.c.z.p previousBackPopUp,
      d.c.z.p previousHeaderPopUp) {
    try {

      d.c.z.s container = null;
      // self lets the anonymous listeners below pass this operation to showInfoPopUp.
      final AccountOperation self = this;

      // Page codes 3, 21 and 19 build the same AccountOperationItemV22 item and differ only in the
      // first argument given to showInfoPopUp (8, 13 and 12). Any other code returns a new empty
      // container.
      if (nextPage == 3) {
        container = controller.q(imagesLoader, "AccountOperationItemV22");
        controller.getBtnOperationEntitiledValueV2(container).C6(libelle);
        // This is an exact string match. A debit of "0.00" marks a credit, so the label shows "+ "
        // and the credit with g_lblBalanceValueF. Any other text, such as "0" or "0,00", takes the
        // debit branch.
        if (debit.equals("0.00")) {
          balanceText = "+ " + credit;
          controller.getLblBalanceeValueV2(container).x5("g_lblBalanceValueF");
        } else {
          balanceText = "- " + debit;
          controller.getLblBalanceeValueV2(container).x5("g_lblBalanceValueFD");
        }

        controller.getLblBalanceeValueV2(container).C6(balanceText);
        controller.getLblBalanceeValueV2(container).E6(false);

        // The listener captures self, controller and parent, so a tap opens popup 8 for this
        // operation.
        controller.getBtnOperationEntitiledValueV2(container).K6(new d.c.z.j1.b_2() {
          @Override
          public void r(d.c.z.j1.a_2 ev) {
            AppController.AppState.getNavigator().showInfoPopUp(8, self,
                controller, parent);
          }
        });

        return container;

      } else if (nextPage == 21) {
        container = controller.q(imagesLoader, "AccountOperationItemV22");
        controller.getBtnOperationEntitiledValueV2(container).C6(libelle);
        if (debit.equals("0.00")) {
          balanceText = "+ " + credit;
          controller.getLblBalanceeValueV2(container).x5("g_lblBalanceValueF");
        } else {
          balanceText = "- " + debit;
          controller.getLblBalanceeValueV2(container).x5("g_lblBalanceValueFD");
        }

        controller.getLblBalanceeValueV2(container).C6(balanceText);
        controller.getLblBalanceeValueV2(container).E6(false);

        controller.getBtnOperationEntitiledValueV2(container).K6(new d.c.z.j1.b_2() {
          @Override
          public void r(d.c.z.j1.a_2 ev) {
            AppController.AppState.getNavigator().showInfoPopUp(13, self,
                controller, parent);
          }
        });

        return container;
      } else if (nextPage == 19) {
        container = controller.q(imagesLoader, "AccountOperationItemV22");
        controller.getBtnOperationEntitiledValueV2(container).C6(libelle);
        if (debit.equals("0.00")) {
          balanceText = "+ " + credit;
          controller.getLblBalanceeValueV2(container).x5("g_lblBalanceValueF");
        } else {
          balanceText = "- " + debit;
          controller.getLblBalanceeValueV2(container).x5("g_lblBalanceValueFD");
        }

        controller.getLblBalanceeValueV2(container).C6(balanceText);
        controller.getLblBalanceeValueV2(container).E6(false);

        controller.getBtnOperationEntitiledValueV2(container).K6(new d.c.z.j1.b_2() {
          @Override
          public void r(d.c.z.j1.a_2 ev) {
            AppController.AppState.getNavigator().showInfoPopUp(12, self,
                controller, parent);
          }
        });

        return container;
      }
      return new d.c.z.s();
    } catch (Exception e) {
    }
    return new d.c.z.s();
  }

 /**
  * Parses every entry of getParamOut except the last, because the loop bound is size() - 1; a
  * response with one element gives an empty list. Each parsed entry must be a Hashtable.
  */
 public ArrayList<AccountOperation> parseOperationList(ServiceResponse resp) {
    ArrayList<AccountOperation> operations = new ArrayList<AccountOperation>();
    for (int i = 0; i < resp.getParamOut().size() - 1; i++) {
      operations.add(parseOperation((Hashtable) resp.getParamOut().get(i)));
    }
    return operations;
  }

  /**
   * Reads the same keys as parseOperations but keeps libelle without unescapeUnicodeAccents, and
   * returns a new instance rather than filling this one.
   */
  public AccountOperation parseOperation(Hashtable entry) {
    AccountOperation opr = new AccountOperation();
    opr.date = entry.get("DateOperation").toString();
    if (opr.date.length() > 10)
      opr.date = opr.date.substring(0, 10);
    opr.debit = entry.get("Debit").toString();
    FormatUtils.passThrough(opr.debit);
    opr.credit = entry.get("Credit").toString();
    FormatUtils.passThrough(opr.credit);
    opr.libelle = entry.get("LibStand").toString();
    entry.get("Sens").toString();
    return opr;
  }
}
