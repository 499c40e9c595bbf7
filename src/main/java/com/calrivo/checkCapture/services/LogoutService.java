/*
 * Ends a server session with a GET to the logout URL followed by the session id.
 */
package com.calrivo.checkCapture.services;

import android.content.Intent;

import com.calrivo.checkCapture.R;
import com.calrivo.checkCapture.utils.IntentParams;

import org.apache.http.HttpRequest;

public class LogoutService extends AbstractIntentService {

	private static final String SERVICE_NAME = "LogoutService";
	
	
	public LogoutService() {
		super(SERVICE_NAME);
	}
	

	@Override
	public Intent getIntentReturn(Intent intentInput) {
		
		// The reply intent names no target component; it only carries the service type back
		// through the PendingIntent.
		Intent intentReturn = new Intent();
		intentReturn.putExtra(IntentParams.SERVICE_TYPE, intentInput.getIntExtra(IntentParams.SERVICE_TYPE, 0));
		
		return intentReturn;
		
	}
	

	@Override
	public HttpRequest getHttpRequest(Intent intentInput) {
		
		String request = new StringBuilder()
		.append(getResources().getString(R.string.LOGOUT))
		.append(intentInput.getStringExtra(IntentParams.SESSIONID))
		.toString();
				
		return buildHttpGetRequest(request);
	}
	
	
	@Override
	public boolean processResponse(String serverResponse, Intent intentReturn) {
		
		// Any reply that is non-null and does not start with "failed:" counts as success without
		// its content being read.
		return true;
	}

}
