/*
 * Sends an account activation request through ServiceDispatcher and returns the first response.
 * sendRequest reads every field from its params argument, not from this object. It adds the
 * AppController session's sessionId and clientId, and sends the call as service 14. The Object
 * constructor casts its argument to ServiceRequest, and createScreen returns a new d.c.z.s built
 * with no arguments.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import app.login.LoginController;
import java.util.ArrayList;
import java.util.Hashtable;

public class ActivationRequest extends MailScreen {
	
	public String ribNumber;
	public String email;
	public String phoneNumber;
	public String accountNumber;
	public String channelId;
	
	
	/**
	 * A p_in that is not a ServiceRequest throws ClassCastException, and a null p_in throws
	 * NullPointerException at setDemo.
	 */
	public ActivationRequest(Object p_in) {
		request = (ServiceRequest)p_in ;
		
		request.setDemo(AppController.getDemo()) ;
	}
	
	@Override
	public d.c.z.s createScreen(LoginController a_notifier, d.c.z.t1.e_2 pMgr, int hPosition, MailScreen aParent, d.c.z.p alertCallback, d.c.z.p donotuse) {
		return new d.c.z.s() ;
	}

	/**
	 * Hashtable rejects null values, so a null ribNumber, accountNumber or channelId throws
	 * NullPointerException. So does a null email or phoneNumber on the branch that is taken.
	 */
	public ServiceResponse sendRequest(ActivationRequest params) {
		
		ServiceRequest serviceRequest = new ServiceRequest();
		ArrayList allResponses = new ArrayList();
		ServiceDispatcher caller = new ServiceDispatcher();
		Hashtable callParams = new Hashtable();
		callParams.put("RIBNUMBER", params.ribNumber);
		callParams.put("SESSIONID", AppController.getInstance().getSession().sessionId);
		callParams.put("CLIENT_ID", AppController.getInstance().getSession().clientId);
		
		// channel "01" is delivered by e-mail, any other by phone
		if(params.channelId.equals("01")) {
			callParams.put("EMAIL", params.email);
		}else{
			callParams.put("PHONENUMBER", params.phoneNumber);
		}
		
		callParams.put("ACCOUNTNUMBER", params.accountNumber);
		callParams.put("CHANNELID", params.channelId);
		serviceRequest.setParams(callParams);
		serviceRequest.setServiceId(14);
		serviceRequest.setSessionId(AppController.getInstance().getSession().sessionId);
		allResponses = (ArrayList) caller.send(serviceRequest);
		return (ServiceResponse) allResponses.get(0);
	}
	
	public ActivationRequest() {
		navigator = AppController.getNavigator() ;
	}

}
