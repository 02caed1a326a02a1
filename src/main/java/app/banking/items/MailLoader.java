/*
 * Takes a ServiceRequest and applies the notifier's demo mode to it, but createScreen builds
 * nothing and returns null, so callers must handle a null result.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

public class MailLoader extends MailScreen {
    

	
	public MailLoader(Object obj) {
		super();
		this.request=(ServiceRequest)obj;
		this.request.setDemo(AppController.notifier.getDemoMode());
		
	}

@Override
public d.c.z.s createScreen(LoginController view, d.c.z.t1.e_2 rootImages,
		int screenId, MailScreen screen, d.c.z.p dialog, d.c.z.p lastDialog) {
		return null;
}
}
