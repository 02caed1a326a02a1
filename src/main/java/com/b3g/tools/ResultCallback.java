package com.b3g.tools;

/**
 * Receives the raw reply body of a request posted through RequestBridge.
 */
public interface ResultCallback {
	void onResult(String results);
}
