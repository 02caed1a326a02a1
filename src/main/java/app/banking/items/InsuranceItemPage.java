/*
 * Builds the insurance contract item container for screenType 15. The product, subscription,
 * beneficiary and contract numbers come from the assigned InsuranceContract, and the premium,
 * guaranteed capital and the two dates come from this page's own fields. It refreshes the
 * navigator from AppController.notifier on each call. Any other screenType, or any exception while
 * filling the labels, returns an empty s.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

public class InsuranceItemPage extends MailScreen {

    /**
     * Source of the first four labels; assign it before calling createScreen.
     */
    public InsuranceContract contract;
    /**
     * This field and the three below are shown exactly as stored; nothing here formats amounts or
     * dates.
     */
    public String guaranteedCapital;
    public String echeanceDate;
    public String effectDate;
    public String premiumAmount;


    /**
     * Casts the argument to ServiceRequest, so any other type throws ClassCastException; the app's
     * current demo mode is copied onto the request.
     */
    public InsuranceItemPage(Object serviceRequest) {
        request = (ServiceRequest) serviceRequest;
         request.setDemo(AppController.notifier.getDemoMode());
    }

    /**
     * No-argument form: takes the navigator from AppController.notifier; createScreen fetches it
     * again anyway.
     */
    public InsuranceItemPage() {
        navigator = AppController.notifier.getNavigator();
    }

    @Override
    public s createScreen(LoginController controller, e_2 imageLoader, int screenType, MailScreen detailView, p searchPopup, p timedOutPopup) {
        try {
            navigator = AppController.notifier.getNavigator();

            // Only type 15 builds the InsuranceAPItemV2 layout.
            if (screenType == 15) {
                s insuranceItemPage = controller.createContainer(imageLoader, "InsuranceAPItemV2");

                // contract must be assigned before this runs. If it is null, the
                // NullPointerException is caught below and an empty s is returned.
                j0 lblProductName = controller.getLblInsuranceValueV2(insuranceItemPage);
                lblProductName.C6(contract.productName);

                j0 lblInsuranceSubNumber = controller.findAccountSubscriptionValue(insuranceItemPage);
                lblInsuranceSubNumber.C6(contract.subContractNumber);

                j0 lblBenficiaryNumnumber = controller.getLblAccountBenefValueV2(insuranceItemPage);
                lblBenficiaryNumnumber.C6(contract.beneficiaryContractNumber);


                j0 lblInsuranceNumber = controller.findLblContractValueV2(insuranceItemPage);
                lblInsuranceNumber.C6(contract.contractNumber);


                j0 lblAnnualPremium = controller.findAnnualPremiumValue(insuranceItemPage);
                // The last four labels take the page's own String fields, not contract. A
                // null field is passed on as-is.
                lblAnnualPremium.C6(premiumAmount);


                j0 lblEventsGanted = controller.getLblEventsGrantiedValue(insuranceItemPage);
                lblEventsGanted.C6(guaranteedCapital);


                j0 lblEffectDate = controller.findLblEffectDateValue(insuranceItemPage);
                lblEffectDate.C6(effectDate);

                j0 lblTermeDate = controller.findLblTermeDateValue(insuranceItemPage);
                lblTermeDate.C6(echeanceDate);


                return insuranceItemPage;
            } else {
                return new s();
            }
        } catch (Exception e) {
            return new s();
        }
    }
}
