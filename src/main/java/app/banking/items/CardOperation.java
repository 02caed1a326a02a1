/*
 * Turns card operation rows from a service response into CardOperation items and draws each as a
 * row from the "CardOperationV2" layout. The static parseCardOperations walks a whole Vector and
 * unescapes accents in type and place. parseList instead feeds fromHashtable, which keeps those
 * texts raw, and skips the final entry. The drawn row shows the type as title and the amount plus
 * currency as value, styled by sign. A tap on the title opens navigator target 5 with the parent
 * page.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import d.c.z.t1.f_2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class CardOperation extends MailScreen {

    public String type;
    public String place;
    public String amount;
    public String date;
    public String currency;
    public String displayDate;

    public CardOperation() {
        navigator = AppController.notifier.getNavigator();
        // Starting empty means a row drawn without a parsed currency shows only the amount and a
        // trailing space.
        currency = "";
    }

    public static ArrayList<CardOperation> parseCardOperations(Vector obList) {
        ArrayList<CardOperation> cardOperationArr = new ArrayList<CardOperation>();

        for (int i = 0; i < obList.size(); i++) {
            CardOperation b = new CardOperation();
            Hashtable h = (Hashtable) obList.get(i);
            // These keys are required: a missing one throws when toString is called on null, which
            // aborts the whole parse.
            String authorizationNumber = h.get("NumeroAutorisation").toString();
            String activeCard = h.get("CarteActive").toString();
            b.type = FormatUtils.unescapeUnicodeAccents(h.get("TypeOperation").toString());
            b.place = FormatUtils.unescapeUnicodeAccents(h.get("Lieu").toString());
            b.amount = h.get("MontantTransaction").toString();
            b.date = h.get("DateTransaction").toString();
            String time = h.get("HeureTransaction").toString();
            // TransactionCurrency is optional; without it the currency is the empty string.
            if (h.containsKey("TransactionCurrency")) {
                String currency = h.get("TransactionCurrency").toString();
                b.currency = currency;
            }
            else
                b.currency ="";
            cardOperationArr.add(b);
        }
        return cardOperationArr;
    }

    // Drawing the result
    @Override
    public d.c.z.s createScreen(LoginController controller, e_2 imageLoader, int selectedItem, MailScreen parentPage, d.c.z.p p, d.c.z.p p2) {

        final CardOperation self = this;
        f_2 locator = new f_2();
        d.c.z.s panelRes = controller.q(imageLoader, "CardOperationV2");

        d.c.z.s content = (d.c.z.s) locator.w("cntV2In", panelRes);
        d.c.z.p imagePanel = (d.c.z.s) locator.w("cntV2inRight", panelRes);

        controller.findTitleLabel(panelRes).C6(type);

        // moves the right panel to the reading-direction side
        imagePanel.j1().p7(imagePanel);

        // West in right-to-left layouts, East otherwise.
        if (AppController.rtl) {
            content.d6("West", imagePanel);

        } else {
            content.d6("East", imagePanel);
        }

        controller.findValueLabel(panelRes).C6(amount + " " + currency);

        // Strictly positive amounts get the F style; zero and negatives get FD, so "-120.00" picks
        // g_lblBalanceValueFD.
        double amountValue = FormatUtils.parseDoubleSafe(amount);

        if (amountValue > 0.0)
            controller.findValueLabel(panelRes).x5("g_lblBalanceValueF");
        else
            controller.findValueLabel(panelRes).x5("g_lblBalanceValueFD");

        controller.findTitleLabel(panelRes).K6(new b_2() {
            @Override
            public void r(a_2 evt) {

                AppController.notifier.getNavigator().navigate(5, self, controller, parentPage);

            }
        });

        return panelRes;

    }

    public ArrayList<CardOperation> parseList(ServiceResponse rs) {

        ArrayList<CardOperation> cardOperationArr = new ArrayList<CardOperation>();

        // The bound is size() - 1, so the last response entry is never parsed: four entries give
        // three operations.
        for (int index = 0; index < rs.getParamOut().size() - 1; index++) {

            CardOperation b = new CardOperation();
            b = b.fromHashtable((Hashtable) rs.getParamOut().get(index));
            cardOperationArr.add(b);
        }
        return cardOperationArr;
    }

    // Parse method

    public CardOperation fromHashtable(Hashtable h) {
        // Returns a new instance and leaves this one untouched; unlike parseCardOperations it does
        // not unescape accents in type and place.
        CardOperation b = new CardOperation();
        String authorizationNumber = h.get("NumeroAutorisation").toString();
        String activeCard = h.get("CarteActive").toString();
        b.type = h.get("TypeOperation").toString();
        b.place = h.get("Lieu").toString();
        b.amount = h.get("MontantTransaction").toString();
        b.date = h.get("DateTransaction").toString();
        String time = h.get("HeureTransaction").toString();
        if (h.containsKey("TransactionCurrency")) {
            String currency = h.get("TransactionCurrency").toString();
            b.currency = currency;
        }
        else 
            b.currency ="";
        return b;
    }

}
