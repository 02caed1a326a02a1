/*
 * Shows one insurance contract as a list item: for action 13, createScreen builds the
 * "InsuranceAHItemV2" container and fills its labels from insuranceData and the public string
 * fields, which callers set beforehand. Any other action, or any exception while filling, gives an
 * empty container. The Object constructor wraps a ServiceRequest and sets its demo flag; the
 * no-arg one only sets the navigator.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;

public class HimayaItem extends MailScreen {
    /**
     * Supplies the product, sub-contract, beneficiary-contract and contract numbers; the string
     * fields below fill the remaining labels as they stand.
     */
    public InsuranceContract insuranceData;
    public String startDate;
    public String endDate;
    public String premium;
    public String policyNumber;
    public String insuredName;
    public String insuranceStatus;

    /**
     * data must be a ServiceRequest, or the cast throws ClassCastException; navigator is left for
     * createScreen to set.
     */
    public HimayaItem(Object data) {
        this.request = (ServiceRequest) data;
        this.request.setDemo(AppController.notifier.getDemoMode());
    }

    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader, int action, MailScreen parentItem, d.c.z.p component, d.c.z.p otherComponent) {

        // The catch covers every label, so a failure part way through drops the half-filled
        // screen.
        try {

            this.navigator = AppController.notifier.getNavigator();
            // Only action 13 renders the insurance details. Every other action gets an empty
            // container.
            if (action == 13) {
                d.c.z.s screen = loginController.createContainer(imageLoader, "InsuranceAHItemV2");
                loginController.findProductLabel(screen).C6(insuranceData.productName);
                loginController.findSubContractLabel(screen).C6(insuranceData.subContractNumber);
                loginController.findBeneficiaryContractLabel(screen).C6(insuranceData.beneficiaryContractNumber);
                loginController.findContractLabel(screen).C6(insuranceData.contractNumber);
                loginController.findInsuredNameLabel(screen).C6(insuredName);
                loginController.findPremiumLabel(screen).C6(premium);
                loginController.findPolicyNumberLabel(screen).C6(policyNumber);
                loginController.findInsuranceStatusLabel(screen).C6(insuranceStatus);
                // Dates are cut to their first ten characters. A null or shorter value throws, and
                // the catch below returns an empty container instead. insuranceData must also be
                // set before this runs.
                loginController.findStartDateLabel(screen).C6(startDate.substring(0, 10));
                loginController.findEndDateLabel(screen).C6(endDate.substring(0, 10));


                return screen;
            } else {
                return new d.c.z.s();
            }
        } catch (Exception e) {
            return new d.c.z.s();
        }
    }

    /**
     * No request is set here, unlike the other constructor.
     */
    public HimayaItem() {
        this.navigator = AppController.notifier.getNavigator();
    }
}
