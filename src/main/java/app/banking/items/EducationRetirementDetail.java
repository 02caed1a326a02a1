/*
 * Renders one insurance contract as a detail row showing the subscription and beneficiary contract
 * numbers, the insurance code and the debit account. Clicking the row records the code and the
 * product name in static AppNotifier fields and then shows page 63.
 */
package app.banking.items;

import app.login.LoginController;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppNotifier;

public class EducationRetirementDetail extends MailScreen{
	public InsuranceContract contract;
	public String insuranceCode;
	public String debitAccount;

	
	/**
	 * Only itemId 14 builds a row, and this.contract must be set first. Any other id, or an
	 * exception such as a null contract, yields an empty container.
	 */
	@Override
	public d.c.z.s createScreen(final LoginController controller , d.c.z.t1.e_2 l , int itemId, MailScreen detail, d.c.z.p popUpDetail ,  d.c.z.p detailPopUp){		
		try{
			super.navigator = AppController.notifier.getNavigator();
			if (itemId == 14) {
				final d.c.z.s items = controller.createContainer(l, "InssuranceDetail");
				controller.findAccountSubscriptionValue(items).C6(this.contract.subContractNumber);
				controller.getLblAccountBenefValueV2(items).C6(this.contract.beneficiaryContractNumber);
				controller.findLblContractValueV2(items).C6(this.insuranceCode);
				controller.getLblAccountDebitValue(items).C6(this.debitAccount);
				controller.findInsuranceDetailButton(items).K6(new d.c.z.j1.b_2(){
					@Override
					public void r(d.c.z.j1.a_2 arg0){
						// Both static fields are set before showPageById(63) runs, so they hold
						// this row's contract when that page opens.
						AppNotifier.selectedInsuranceCode = (insuranceCode);
						AppNotifier.selectedInsuranceProduct = (EducationRetirementDetail.this.contract.productName);
						navigator.showPageById(63);
					}
				});
				return items;
			}

		}catch(Exception ss){
			return  new d.c.z.s();
		}
		return  new d.c.z.s();
	}
	
		
	/**
	 * Takes the shared navigator, which the click handler uses.
	 */
	public EducationRetirementDetail(){
		super.navigator = AppController.notifier.getNavigator();
	}
	
	
}
