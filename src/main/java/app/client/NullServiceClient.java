/*
 * Client that returns null from both send and sendDemo without reading the request, so callers get
 * no response list.
 */
package app.client;

import app.net.ServiceRequest;

import com.b3g.tools.FormatUtils;

public class NullServiceClient implements ServiceClient {
	public NullServiceClient()
    {

        Object entities = FormatUtils.entities;

    }

	public Object send(final ServiceRequest request) {
		return null;
	}
	@Override
	public Object sendDemo(ServiceRequest request) {
		return null;
	}

}
