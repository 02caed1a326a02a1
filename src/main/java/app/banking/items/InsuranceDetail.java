/*
 * Represents one savings product entry under an insurance contract;
 * InsuranceContract.parseSavingsList fills its code and debit account. For page 14, createScreen
 * shows the owning contract's subscription and beneficiary numbers next to the entry's own code
 * and debit account. It also sets up the detail button so that pressing it stores the selection in
 * AppState and opens page 63. The contract field must be assigned before rendering, because the
 * parser does not set it.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.login.LoginController;
import com.b3g.cih.online.AppState;
import com.b3g.cih.online.AppController;

public class InsuranceDetail extends MailScreen {

    public String detailCode;
    public String debitAccount;
    /**
     * Read both by createScreen and by the button listener. A null value makes page 14 fall back
     * to the empty result.
     */
    public InsuranceContract  contract;

    /**
     * Casts service to ServiceRequest and applies the demo mode. navigator is assigned later, by
     * createScreen.
     */
    public InsuranceDetail(Object service) {
        request = (ServiceRequest) service;
        request.setDemo(AppController.notifier.getDemoMode());
    }

    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader,
                              int currentPage, MailScreen previousScreen, d.c.z.p parentPopupTransaction, d.c.z.p loading) {
        try{
            navigator = AppController.notifier.getNavigator();
            switch (currentPage){
                // Page 14 is the only page this type renders. Every other code returns a new
                // default d.c.z.s.
                case 14:
                    d.c.z.s retirementDetail = loginController.createContainer(imageLoader,"InssuranceDetail");
                    loginController.findAccountSubscriptionValue(retirementDetail).C6(contract.subContractNumber);
                    loginController.getLblAccountBenefValueV2(retirementDetail).C6(contract.beneficiaryContractNumber);
                    loginController.findLblContractValueV2(retirementDetail).C6(detailCode);
                    loginController.getLblAccountDebitValue(retirementDetail).C6(debitAccount);
                    // The listener reads detailCode and contract when it fires, so it sees the
                    // item's values at press time rather than at build time.
                    loginController.findInsuranceDetailButton(retirementDetail).K6(new d.c.z.j1.b_2() {
                        @Override
                        public void r(d.c.z.j1.a_2 ev) {
                            // remember the selected contract before opening its details page
                            AppState.selectedInsuranceCode = detailCode;
                            // Both values are written before showPage so that page 63 can read
                            // them from AppState.
                            AppState.selectedInsuranceProduct = contract.productName;
                            navigator.showPage(63);
                        }
                    });
                    return retirementDetail;

            default: return new d.c.z.s();
        }
    }catch (Exception ex){
            return new d.c.z.s();
        }
    }
    /**
     * parseSavingsList uses this form. It only captures the navigator and attaches no service
     * request.
     */
    public InsuranceDetail(){
        navigator = AppController.notifier.getNavigator();
    }
}
