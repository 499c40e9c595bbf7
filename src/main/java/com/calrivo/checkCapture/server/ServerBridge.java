package com.calrivo.checkCapture.server;

import android.content.Context;
import android.util.Log;

import com.calrivo.checkCapture.R;
import com.calrivo.checkCapture.utils.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HttpContext;

/**
 * Each request reads the host and scheme from Config at call time, so a configuration change takes
 * effect on the next request without rebuilding the client.
 */
public class ServerBridge {
	private final String TAG = "ServerBridge";
	private final String NEW_LINE = "\n";
	private SecureHttpClient httpClient;
	private Context context = null;

	public ServerBridge(final Context context) {
		Log.d(TAG, "Initializing HTTP client");
		this.httpClient = new SecureHttpClient();
		HttpConnectionParams.setSoTimeout(httpClient.getParams(),
				context.getResources().getInteger(R.integer.SOCKET_TIMEOUT));
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
				context.getResources().getInteger(R.integer.CONNECTION_TIMEOUT));

		// Every connection is kept reusable for 60 seconds (60 * 1000 = 60000 ms) after each
		// response, whatever keep-alive the server announces.
		httpClient.setKeepAliveStrategy(new ConnectionKeepAliveStrategy() {
			@Override
			public long getKeepAliveDuration(HttpResponse response,
					HttpContext context) {
				Log.d(TAG, "The connection will be alived for next 60 seconds");
				// duration is in milliseconds
				return 60L * 1000L;
			}



		});
		Log.d(TAG, "HTTP client initialized");
		this.context = context;

	}


	/**
	 * Returns true only for status 200. Any other status, and any exception while sending, yields
	 * false, so a network failure looks the same as an absent agreement.
	 */
	public boolean agreementExists(HttpRequest httpRequest) {

		boolean agreementExists = false;
		// Port -1 makes the client use the default port of the configured scheme, e.g. 443 for
		// https.
		HttpHost target = new HttpHost(
				Config.getConfig(context).get(Config.PropertyNames.IVS_SERVER), -1, Config
						.getConfig(context).get(Config.PropertyNames.IVS_SERVER_SCHEME));
		try {
			HttpResponse httpResponse = httpClient.execute(target, httpRequest);
			StatusLine responseStatusLine = httpResponse.getStatusLine();
			if (responseStatusLine.getStatusCode() == HttpStatus.SC_OK) {

				agreementExists = true;

			} else {

				agreementExists = false;
			}
		} catch (Exception e) {
			Log.v(TAG, "Request sending failed: ", e);
		}
		return agreementExists;
	}




	/**
	 * Sends request to server.
	 *
	 * @param httpRequest request to send
	 * @return response body, "failed:" plus the status line on a non-OK
	 *         status, or null if sending or reading the body failed
	 */
	public String sendRequest(HttpRequest httpRequest) {
		Log.d(TAG, "Sending HTTP request to the server");
		String responseString = null;
		HttpHost target = new HttpHost(
				Config.getConfig(context).get(Config.PropertyNames.IVS_SERVER), -1, Config
						.getConfig(context).get(Config.PropertyNames.IVS_SERVER_SCHEME));
		try {
			HttpResponse httpResponse = httpClient.execute(target, httpRequest);

			StatusLine responseStatusLine = httpResponse.getStatusLine();
			if (responseStatusLine.getStatusCode() == HttpStatus.SC_OK) {

				HttpEntity responseEntity = httpResponse.getEntity();
				// A 200 response without an entity leaves the result null, the same value returned
				// when sending throws.
				if (responseEntity != null) {
					InputStream instream = responseEntity.getContent();
					responseString = convertStreamToString(instream);
					// We should close input stream when we finished using it
					instream.close();
				}

			} else {
				// If request failed HTTP response does not have an entity,
				// only status code and message returned from server.
				responseString = "failed:"
						+ responseStatusLine.toString();
			}

		} catch (Exception e) {
			// The exception is logged and swallowed; callers only see a null result.
			Log.v(TAG, "Request sending failed: ", e);
		}
		Log.d(TAG, "Completed, Sending HTTP request to the server");
		return responseString;
	}

	/**
	 * Converts InputStream to String
	 *
	 * @param is stream to read
	 * @return the text read, each line ending with a newline
	 */
	private String convertStreamToString(InputStream is) throws IOException {

        /*
		 * To convert the InputStream to String we use the
		 * BufferedReader.readLine() method. We iterate until the BufferedReader
		 * return null which means there's no more data to read. Each line will
		 * appended to a StringBuilder and returned as String.
		 */

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				// Every line, including the last, gets a trailing newline, so the body "a\r\nb"
				// comes back as "a\nb\n".
				sb.append(line + NEW_LINE);
			}
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}

		return sb.toString();
	}

}
