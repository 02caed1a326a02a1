/*
 * Client that sends nothing: both methods return null and ignore the request.
 */
package app.client;

import app.net.ServiceRequest;

public class EmptyServiceClient implements ServiceClient {

	@Override
	public Object send(ServiceRequest request) {
		return null;
	}

	@Override
	public Object sendDemo(ServiceRequest request) {
		return null;
	}

}
