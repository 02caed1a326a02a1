/*
 * Builds a detail view from the InssuranceDetail layout and, through its action handler, publishes
 * the selected contract to shared state before leaving the view. The caller fills code,
 * debitAccount and info before createScreen runs. Only screenId 14 produces content; any other id
 * returns an empty d.c.z.s.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

public class InsuranceDetailScreen extends  MailScreen {

	public String code;
	public String debitAccount;
	public InsuranceContract info;
	public InsuranceDetailScreen(Object obj) {
		super();
		this.request=(ServiceRequest)obj;
		this.request.setDemo(AppController.notifier.getDemoMode());
	}

	@Override
	public d.c.z.s createScreen(LoginController view, d.c.z.t1.e_2 rootImages,
			int screenId, MailScreen screen, d.c.z.p dialog, d.c.z.p existingDialog) {
		// Any exception is swallowed, including a null info while id 14 is built, and a fresh
		// empty d.c.z.s is returned instead.
		try{
			
		navigator = AppController.notifier.getNavigator();
			d.c.z.s panel = new d.c.z.s();
		
		switch(screenId){
			case 14 :{
				panel = view.loadView(rootImages, "InssuranceDetail");
				
				view.findAccountSubscriptionValue(panel).C6(info.subContractNumber);
				
				view.getLblAccountBenefValueV2(panel).C6(info.beneficiaryContractNumber);
				view.findLblContractValueV2(panel).C6(code);	
				view.getLblAccountDebitValue(panel).C6(debitAccount);
				
				// The handler copies code and info.productName into AppController.notifier before
				// showing page 63, so that page reads them from there.
				view.findInsuranceDetailButton(panel).K6(new d.c.z.j1.b_2() {
    				@Override
    				public void r(d.c.z.j1.a_2 event) {
						  AppController.notifier.selectedInsuranceCode = code;
						  AppController.notifier.selectedInsuranceProduct=info.productName;
						navigator.showPage(63);
    				}
    			});
	
			}}
			return panel;
		}catch (Exception e){
			
		}
		return new d.c.z.s();
	}

    public  InsuranceDetailScreen(){
    	super();
		 navigator = AppController.notifier.getNavigator();

    }
}
