/*
 * Parses the result of a card activation or deactivation into CardStatusChange items. Each item
 * holds the card number, the operation status codes and an accent-unescaped status text. It draws
 * nothing: createScreen returns null.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 *
 *         Result of activating or deactivating a card
 * 
 */
public class CardStatusChange extends MailScreen {

  public String cardOperationStatus;
  public String newCardStatus;
  public String cardNumber;
  public String auxText1;
  public String auxText2;
  public String operationStatus;
  public String auxText3;
  public String auxText4;
  public String auxText5;
  public String auxText6;
  public String auxText7;

  // Drawing the result
  @Override
  public d.c.z.s createScreen(LoginController controller, e_2 imageLoader, int selectedItem,MailScreen parentPage, d.c.z.p p, d.c.z.p p2) {

    // Callers must not expect a panel from this item.
    return null;

  }

  // Parse network service

  public ArrayList<CardStatusChange> parseList(ServiceResponse rs) {

    Hashtable hsh;

    ArrayList<CardStatusChange> pageRepayments = new ArrayList<CardStatusChange>();
    // Only status "000" yields items; any other status gives an empty list, and the final entry of
    // getParamOut is left out of the loop.
    if (rs.getStatusCode().equals("000")) {
      for (int i = 0; i < rs.getParamOut().size() - 1; i++) {

        CardStatusChange t = new CardStatusChange();
        hsh = (Hashtable) rs.getParamOut().get(i);
        t = t.fromHashtable(hsh);

        pageRepayments.add(t);

      }
    }

    return pageRepayments;

  }

  // Parse method

  public CardStatusChange fromHashtable(Hashtable hsh) {

    CardStatusChange est = new CardStatusChange();

    // All four keys are required, including the spelling "CardOpperationStatus"; a missing one
    // throws.
    est.cardNumber = hsh.get("CardNumber").toString();

    est.cardOperationStatus = hsh.get("CardOpperationStatus").toString();
    est.newCardStatus = hsh.get("NewCardStatus").toString();
    est.operationStatus = FormatUtils.unescapeUnicodeAccents(hsh.get("OperationStatus").toString());

    return est;

  }

  public CardStatusChange() {
    navigator = AppController.notifier.getNavigator();
  }

  public CardStatusChange(Object serviceRequestObj) {
    // Throws ClassCastException for any argument that is not a ServiceRequest.
    request = (ServiceRequest) serviceRequestObj;
    request.setDemo(AppController.notifier.isDemo());
  }
}
