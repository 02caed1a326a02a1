/*
 * Casts its argument to ServiceRequest and sets its demo flag from AppController; createScreen
 * returns null.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

public class PlaceholderScreen2 extends MailScreen {
	
	public PlaceholderScreen2(Object p_in) {
		
		request = (ServiceRequest)p_in ;
		
		request.setDemo(AppController.getDemo()) ;
	}	
	
	@Override
	public d.c.z.s createScreen(LoginController a_notifier, d.c.z.t1.e_2 pMgr, int hPosition, MailScreen aParent, d.c.z.p alertCallback, d.c.z.p donotuse) {
		return null ;
	}
}
