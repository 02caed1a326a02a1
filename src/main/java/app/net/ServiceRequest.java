/*
 * Holds the fields of one service call and serialises them with toJson, where the parameter table
 * is placed in paramIn only after being ciphered together with the session id.
 */
package app.net;

import com.b3g.tools.StringDecryptor;

import d.c.u.j;

import java.util.Hashtable;

public class ServiceRequest {
	private Hashtable params;
	private int demo;
	private int serviceId;
	private String sessionId;

	public String getValue(String key) {
		// Throws NullPointerException when params is unset, the key is null, or the key is absent.
		return getParams().get(key).toString();
	}

	public String toJson() {
		StringBuilder sb = new StringBuilder();
		String json = null;
		try {
			String str1 = sessionId;
			String str2 = StringDecryptor.cipherTextWithKey(str1, j.h(params).toString());
			// Values are concatenated without escaping, and the numbers are quoted: serviceId 11
			// with demo 0 gives "ServiceId": "11" and "isDemo": "0".
			json = "{" + "\"ServiceId\": " + "\"" + serviceId + "\"," + "\"SessionId\": " + "\"" + sessionId + "\","  + "\"isDemo\": " + "\"" + demo + "\"," + "\"paramIn\": " + "\"" + str2 + "\"" + "}";
		} catch (Exception cte) {
			// paramIn is never sent in clear: a request that can't be ciphered is not sent.
			throw new IllegalStateException("paramIn could not be ciphered", cte);
		}
		sb.append(json);
		return sb.toString();
	}

	public Hashtable getParams() {
		return params;
	}

	public Integer getServiceId() {
		return serviceId;
	}

	public void setDemo(int demo) {
		this.demo = demo;
	}

	public void setParams(Hashtable params) {
		this.params = params;
	}

	public void setServiceId(Integer serviceId) {
		// A null Integer throws NullPointerException on unboxing.
		this.serviceId = serviceId.intValue();
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
