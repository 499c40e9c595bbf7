package com.calrivo.checkCapture.server;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * The HTTP client of ServerBridge. Its default schemes give port -1 of a target host its meaning:
 * 80 for http, 443 for https.
 */
public class SecureHttpClient extends DefaultHttpClient {

	public SecureHttpClient() {
		// ServerBridge leaves some responses unread (agreementExists, a failed status). Each body is
		// read whole on arrival, so that its connection is free for the next request.
		addResponseInterceptor(new HttpResponseInterceptor() {
			@Override
			public void process(HttpResponse response, HttpContext context) throws IOException {
				// A response with no body, such as a 204, has a null entity and passes unchanged.
				if (response.getEntity() != null) {
					// The whole body is held in memory, so its size is the memory it costs.
					response.setEntity(new BufferedHttpEntity(response.getEntity()));
				}
			}
		});
	}
}
