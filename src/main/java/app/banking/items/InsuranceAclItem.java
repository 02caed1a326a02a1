/*
 * Holds one account-linked insurance entry that InsuranceContract.parseAccountList fills from the
 * response, with string values for premium, capital bounds and dates. For page 11, createScreen
 * combines these values with fields of the owning contract in the InsuranceAClItemV2 layout. The
 * contract field is not set by the parser, so it must be assigned before rendering.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.login.LoginController;
import com.b3g.cih.online.AppController;

public class InsuranceAclItem extends MailScreen {

    public String maxCapital;
    public String minCapital;
    public String echeanceDate;
    public String effectDate;
    public String monthlyPremium;
    public InsuranceContract  contract;


    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader,
                                    int currentPage, MailScreen previousScreen, d.c.z.p parentPopupTransaction, d.c.z.p loading) {
        // Any exception thrown while the layout is built or filled, including a null contract, is
        // caught below and gives an empty result instead.
        try{
            navigator = AppController.notifier.getNavigator();
        switch (currentPage) {

            // Page 11 needs a non-null contract, because four of the values shown come from
            // contract and the other five from this item.
            case 11:
                d.c.z.s account = loginController.createContainer(imageLoader,"InsuranceAClItemV2");
                loginController.getLblInsuranceValueV2(account).C6(contract.productName);
                loginController.findAccountSubscriptionValue(account).C6(contract.subContractNumber);
                loginController.getLblAccountBenefValueV2(account).C6(contract.beneficiaryContractNumber);
                loginController.findLblContractValueV2(account).C6(contract.contractNumber);
                loginController.findMinCapInsureValue(account).C6(minCapital);
                loginController.findMaxCapInsureValue(account).C6(maxCapital);
                loginController.findAnnualPremiumValue(account).C6(monthlyPremium);
                // Only the first ten characters of each formatted date are shown, so a null or
                // shorter date string throws and the whole page falls back to the empty result.
                loginController.findLblTermeDateValue(account).C6(echeanceDate.substring(0,10));
                loginController.findLblEffectDateValue(account).C6(effectDate.substring(0,10));
                return account;
        // Any page code other than 11 yields a new default d.c.z.s, never null.
        default:
            return new d.c.z.s();
        }
    }catch (Exception ex){
            return new d.c.z.s();
        }
    }
    /**
     * This constructor casts service to ServiceRequest, so any other type throws
     * ClassCastException. It does not set navigator, but createScreen assigns it on every call.
     */
    public InsuranceAclItem(Object service) {
        request = (ServiceRequest) service;
        request.setDemo(AppController.notifier.getDemoMode());
    }

    /**
     * parseAccountList uses this form. It only captures the navigator and attaches no service
     * request.
     */
    public InsuranceAclItem(){
        navigator = AppController.notifier.getNavigator();
    }
}
