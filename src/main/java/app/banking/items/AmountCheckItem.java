/*
 * Builds a row that shows a recharge amount: for action 33 it loads the "CheckLCNDemandItemV2"
 * panel through the controller, sets its caption and "<amountValue> MAD", and stores this item on
 * the panel under "MTCItemValue".
 */
package app.banking.items;

import app.login.LoginController;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;

public class AmountCheckItem extends MailScreen {

    public String amountValue;

    public AmountCheckItem() {
        navigator = AppController.getNavigator();
    }

    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa) {
        try {
            this.navigator = AppController.getNavigator();
            if (action == 33) {
                new AmountCheckItem();

                s mainPanel = con.q(loader, "CheckLCNDemandItemV2");
                con.findDemandAccountNumberButton(mainPanel).C6("Montant de la recharge");

                con.findLblStatusValueV2(mainPanel).C6(amountValue + " MAD");

                mainPanel.W3("MTCItemValue", this);
                return mainPanel;
            }
        }
        catch (Exception ex) {
            return new s();
        }
        // Any other action, or an exception while building, gives an empty new s rather than null.
        return new s();
    }

}
