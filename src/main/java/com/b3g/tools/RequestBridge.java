package com.b3g.tools;

/**
 * Native request path: posts a request's JSON to a URL and hands the reply body to the callback.
 */
public interface RequestBridge {
	boolean isHttpPreferred();

	void postJson(boolean demo, ResultCallback callback, String url, String json);
}
