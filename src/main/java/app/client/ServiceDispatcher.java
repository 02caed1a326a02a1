/*
 * Picks a client from AppConfig.mode, sends the request, passes the returned records to
 * ServiceResponse.dispatch to update the application model, and returns the records.
 */
package app.client;

import app.net.AppConfig;
import app.net.ServiceRequest;
import app.net.ServiceResponse;

import com.b3g.tools.AppMode;

import java.util.ArrayList;
import java.util.Hashtable;

public class ServiceDispatcher implements ServiceClient {

	ArrayList<ServiceResponse> responses = new ArrayList<ServiceResponse>();
	
	@Override
	public Object send(ServiceRequest request) {
		ServiceClient serviceClient;
		// MODE_B uses EmptyServiceClient, MODE_C uses NullServiceClient, and any other mode uses
		// HttpServiceClient; a new client is created on every call.
		serviceClient = (AppConfig.mode.intValue() == AppMode.MODE_B) ? new EmptyServiceClient():(AppConfig.mode.intValue() == AppMode.MODE_C)?new NullServiceClient():new HttpServiceClient();
		try {
			// Exceptions are swallowed. A null from the client is stored in responses before
			// dispatch throws on it, so send then returns null.
			responses = (ArrayList<ServiceResponse>)serviceClient.send(request);
			new ServiceResponse().dispatch(responses);
		} catch (Exception e) {
			
		}
		return responses;
	}

	/** Sends the parameters as one request of the session under the service id, and returns the first reply. */
	public ServiceResponse sendFirst(int serviceId, String sessionId, Hashtable params) {
		ServiceRequest request = new ServiceRequest();
		request.setParams(params);
		request.setServiceId(serviceId);
		request.setSessionId(sessionId);
		// A null result throws NullPointerException, and an empty list throws
		// IndexOutOfBoundsException.
		return (ServiceResponse) ((ArrayList) send(request)).get(0);
	}

	@Override
	public Object sendDemo(ServiceRequest request) {
		ServiceClient serviceClient;
		serviceClient = (AppConfig.mode.intValue() == AppMode.MODE_B) ? new EmptyServiceClient():(AppConfig.mode.intValue() == AppMode.MODE_C)?new NullServiceClient():new HttpServiceClient();
		try {
			// Same flow as send, but through the chosen client's sendDemo.
			responses = (ArrayList<ServiceResponse>)serviceClient.sendDemo(request);
			new ServiceResponse().dispatch(responses);
		} catch (Exception e) {
			
		}
		return responses;
	}
	
	
}
