/*
 * Contract for clients that send a ServiceRequest and return a result.
 */
package app.client;

import app.net.ServiceRequest;

public interface ServiceClient {
	
	public Object send(ServiceRequest request);
	public Object sendDemo(ServiceRequest request);
	
}
