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

    public InsuranceContract contract;

    public String furnitureValue;

    public String monthlyPremium;

    public String effectDate;

    public String buildingValue;

    public String jewelryValue;

    public String riskAddress;

    public String echeanceDate;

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

                // A null contract throws here, and the catch turns the whole row into an empty
                // panel.
                loginController.getLblInsuranceValueV2(itemPanel)
                        .C6(this.contract.productName);

                loginController.findAccountSubscriptionValue(itemPanel)
                        .C6(this.contract.subContractNumber);

                loginController.getLblAccountBenefValueV2(itemPanel)
                        .C6(this.contract.beneficiaryContractNumber);

                loginController.findLblContractValueV2(itemPanel)
                        .C6(this.contract.contractNumber);

                loginController.findAnnualPremiumValue(itemPanel)
                        .C6(this.monthlyPremium);

                loginController.getLblImobValue(itemPanel)
                        .C6(this.furnitureValue);

                loginController.getLblJewelryValue(itemPanel)
                        .C6(this.jewelryValue);

                loginController.getLblBatValue(itemPanel)
                        .C6(this.buildingValue);

                loginController.findAddressInsureValue(itemPanel)
                        .C6(this.riskAddress);

                // Only the first 10 characters of each date are shown. A date shorter than 10
                // characters throws, and the row becomes empty.
                loginController.findLblTermeDateValue(itemPanel)
                        .C6(this.echeanceDate.substring(0, 10));

                loginController.findLblEffectDateValue(itemPanel)
                        .C6(this.effectDate.substring(0, 10));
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
