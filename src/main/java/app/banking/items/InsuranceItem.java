package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppState;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

/**
 * Insurance contract list item.
 * 
 */
public class InsuranceItem extends MailScreen {

    public InsuranceContract agency;

    public String beneficiary;

    public String contractNumber;

    public String endDate;

    public String insuredName;

    public String premium;

    public String productName;

    public String startDate;

    public InsuranceItem(final Object req) {
        request = (ServiceRequest) req;
        request.setDemo(AppState.getAppMode());

    }

    /**
     * creates the list row showing this insurance contract.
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
        s itemPanel;
        try {
            navigator = AppState.getNavigator();

            // Only action 12 builds a filled row. Every other action gets an empty panel.
            if (actionID == 12) {
                itemPanel = loginController.q(resLoader,
                        "InsuranceAHAItemV2");

                // A null agency throws here, and the catch turns the whole row into an empty
                // panel.
                loginController.getLblInsuranceValueV2(itemPanel)
                        .C6(this.agency.productName);

                loginController.findAccountSubscriptionValue(itemPanel)
                        .C6(this.agency.subContractNumber);

                loginController.getLblAccountBenefValueV2(itemPanel)
                        .C6(this.agency.beneficiaryContractNumber);

                loginController.findLblContractValueV2(itemPanel)
                        .C6(this.agency.contractNumber);

                loginController.findAnnualPremiumValue(itemPanel)
                        .C6(this.contractNumber);

                loginController.getLblImobValue(itemPanel)
                        .C6(this.beneficiary);

                loginController.getLblJewelryValue(itemPanel)
                        .C6(this.premium);

                loginController.getLblBatValue(itemPanel)
                        .C6(this.insuredName);

                loginController.findAddressInsureValue(itemPanel)
                        .C6(this.productName);

                // Only the first 10 characters of each date are shown. A date shorter than 10
                // characters throws, and the row becomes empty.
                loginController.findLblTermeDateValue(itemPanel)
                        .C6(this.startDate.substring(0, 10));

                loginController.findLblEffectDateValue(itemPanel)
                        .C6(this.endDate.substring(0, 10));
            } else {
                itemPanel = new s();

            }

        } catch (final Exception e) {
            itemPanel = new s();

        }
        return itemPanel;

    }

    public InsuranceItem()
    {
        navigator = AppState.getNavigator();
    }

}
