/*
 * Abstract base that holds shared public fields, including the ServiceRequest and the ActionScreen
 * navigator, and requires each subclass to build its d.c.z.s through createScreen.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.details.view.ActionScreen;
import app.login.LoginController;

public abstract class MailScreen {
    
    public String sessionId;
	public String clientId;
	public String sender;
	public String recipient;
	public String title;
	public ServiceRequest request;
	public ActionScreen navigator;
  public abstract d.c.z.s createScreen(LoginController view,d.c.z.t1.e_2 rootImages,int screenId,MailScreen screen, d.c.z.p dialog, d.c.z.p existingDialog);
   
  
   
}
