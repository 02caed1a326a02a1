package app.banking.items;

import com.b3g.cih.online.AppState;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

/**
 * Beneficiary list item.
 * 
 */
public class BeneficiaryItem extends MailScreen {

    public String firstName;

    public String iban;

    public String lastName;

    /**
     * Constructor.
     */
    public BeneficiaryItem()
    {
        navigator = AppState.getNavigator();
    }

    /**
     * creates the list row showing this beneficiary.
     * 
     * @param loginController
     *            the login controller
     * 
     * @param resLoader
     *            the res loader
     * 
     * @param actionID
     *            the action id
     * 
     * @param previousScreen
     *            the previous screen
     * 
     * @param helpPopup
     *            the help popup
     * 
     * @param menuPopup
     *            the menu popup
     * 
     * @return the created screen
     */
    @Override
    public s createScreen(final LoginController loginController,
            final e_2 resLoader, final int actionID,
            final MailScreen previousScreen, final p helpPopup,
            final p menuPopup)
    {

        // Nothing here is caught, so a layout or lookup failure reaches the caller.
        final s itemPanel = loginController.q(resLoader,
                "BancBeneficaryItemV2");
        // Names are joined with one space. For example, a null firstName with lastName "Smith"
        // shows "null Smith".
        loginController.getBtnBeneficaryNameValueV2(itemPanel).C6(
                this.firstName + " " + this.lastName);
        loginController.getLblBeneficaryOrderValueV2(itemPanel).C6(this.iban);
        return itemPanel;

    }

}
