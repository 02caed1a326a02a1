/*
 * Builds the insurance contract detail container for screenType 14 from the contract,
 * insuranceCode and debitAccount that the caller assigned. The container shows subscription,
 * beneficiary, contract and debit-account values, plus a detail button. Clicking the button stores
 * insuranceCode and the contract's productName in AppState, then shows page 63. Any other
 * screenType, or any exception while building, gives an empty s.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import app.login.LoginController;

public class InsuranceDetailPage extends MailScreen {

    /**
     * Must be set before createScreen with type 14. A null value throws at the first label, and
     * the catch returns an empty s.
     */
    public InsuranceContract insurance;
    public String insuranceCode;
    public String debitAccount;


    /**
     * Casts its argument to ServiceRequest and copies the app's current demo mode onto it.
     */
    public InsuranceDetailPage(Object requestObject) {
        request = (ServiceRequest) requestObject;
        request.setDemo(AppController.notifier.getDemoMode());
    }

    public InsuranceDetailPage() {
        navigator = AppController.notifier.getNavigator();
    }

    @Override
    public s createScreen(LoginController controller, e_2 imageLoader, int screenType, MailScreen detailView, p searchPopup, p timedOutPopup) {
        try {
            navigator = AppController.notifier.getNavigator();

            if (screenType == 14) {
                s detailInsuranceView = controller.createContainer(imageLoader, "InssuranceDetail");


                j0 lblInsuranceSubNumber = controller.findAccountSubscriptionValue(detailInsuranceView);
                lblInsuranceSubNumber.C6(insurance.subContractNumber);

                j0 lblBenefIns = controller.getLblAccountBenefValueV2(detailInsuranceView);
                lblBenefIns.C6(insurance.beneficiaryContractNumber);


                j0 lblInsuranceNumber = controller.findLblContractValueV2(detailInsuranceView);
                lblInsuranceNumber.C6(insuranceCode);


                j0 lblDebitAccount = controller.getLblAccountDebitValue(detailInsuranceView);
                lblDebitAccount.C6(debitAccount);

                h_2 detailIns = controller.findInsuranceDetailButton(detailInsuranceView);
                detailIns.K6(new b_2() {
                    @Override
                    public void r(a_2 e) {

                        // Both values are read at click time, so changes to insuranceCode or
                        // insurance made after the screen was built are what get stored. They are
                        // stored before page 63 is shown.
                        AppState.selectedInsuranceCode = (insuranceCode);
                        AppState.selectedInsuranceProduct = (insurance.productName);

                        navigator.showPage(63);

                    }
                });


                return detailInsuranceView;
            } else {
                return new s();
            }
        } catch (Exception e) {
            return new s();
        }
    }
}
