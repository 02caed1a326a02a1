package app.client;

import app.net.AppConfig;
import app.net.ServiceRequest;
import app.net.ServiceResponse;

import com.b3g.tools.AppMode;

import java.util.ArrayList;

public class ServiceDispatcher implements ServiceClient {

	ArrayList<ServiceResponse> responses = new ArrayList<ServiceResponse>();
	
	@Override
	public Object send(ServiceRequest request) {
		ServiceClient serviceClient;
		serviceClient = (AppConfig.mode.intValue() == AppMode.MODE_B) ? new EmptyServiceClient():(AppConfig.mode.intValue() == AppMode.MODE_C)?new NullServiceClient():new HttpServiceClient();
		try {
			responses = (ArrayList<ServiceResponse>)serviceClient.send(request);
			new ServiceResponse().dispatch(responses);
		} catch (Exception e) {
			
		}
		return responses;
	}

	@Override
	public Object sendDemo(ServiceRequest request) {
		ServiceClient serviceClient;
		serviceClient = (AppConfig.mode.intValue() == AppMode.MODE_B) ? new EmptyServiceClient():(AppConfig.mode.intValue() == AppMode.MODE_C)?new NullServiceClient():new HttpServiceClient();
		try {
			responses = (ArrayList<ServiceResponse>)serviceClient.sendDemo(request);
			new ServiceResponse().dispatch(responses);
		} catch (Exception e) {
			
		}
		return responses;
	}
	
	
}
