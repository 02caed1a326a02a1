package com.b3g.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * RequestBridge's implementation: the same POST as HttpServiceClient's connection, made with
 * HttpURLConnection on the calling thread. The callback gets the reply body, or null when the
 * request fails, so that a caller waiting for it is released either way.
 */
public class RequestGateway implements RequestBridge {

	public boolean isHttpPreferred() {
		return false;
	}

	public void postJson(boolean demo, ResultCallback callback, String url, String json) {
		String body = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(60000);
			connection.setReadTimeout(60000);
			connection.setRequestProperty("Accept", "application/json");
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream os = connection.getOutputStream();
			os.write(json.getBytes("UTF-8"));
			os.close();
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = is.read(buffer); n != -1; n = is.read(buffer)) {
				reply.write(buffer, 0, n);
			}
			is.close();
			body = reply.toString("UTF-8");
		} catch (IOException e) {
		}
		callback.onResult(body);
	}
}
