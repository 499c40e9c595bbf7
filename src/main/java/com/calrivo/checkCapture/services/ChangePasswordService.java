/*
 * Sends a change-password request as a GET URL and reports success to ChangePasswordActivity when
 * the JSON reply's error code maps to SUCCESS.
 */
package com.calrivo.checkCapture.services;

import android.content.Intent;
import android.net.Uri;

import com.calrivo.checkCapture.R;
import com.calrivo.checkCapture.screens.ChangePasswordActivity;
import com.calrivo.checkCapture.serverObjects.ChangePasswordInput;
import com.calrivo.checkCapture.serverObjects.ChangePasswordResponse;
import com.calrivo.checkCapture.utils.ErrorCodes;
import com.calrivo.checkCapture.utils.IntentParams;

import org.apache.http.HttpRequest;

public class ChangePasswordService extends AbstractIntentService {

	private static final String SERVICE_NAME = "ChangePasswordService";
	
	
	public ChangePasswordService() {
		super(SERVICE_NAME);
	}
	

	@Override
	public Intent getIntentReturn(Intent intentInput) {
		
		// No service type is copied into this reply intent, unlike most of the other services.
		return new Intent(this, ChangePasswordActivity.class);
	}	
	

	@Override
	public HttpRequest getHttpRequest(Intent intentInput) {
		
		ChangePasswordInput input = intentInput.getParcelableExtra(IntentParams.CHANGE_PASSWORD_INPUT);
		// The path holds institution id, user id, old password and new password, separated by
		// slashes. Only the passwords go through Uri.encode, which escapes slashes too, so a/b
		// becomes a%2Fb and stays one segment.
		String request = new StringBuilder()
		.append(getApplicationContext().getString(R.string.CHANGE_PASSWORD))
		.append(input.getInstID())
		.append(FORWARD_SLASH)
		.append(input.getUserId())
		.append(FORWARD_SLASH)
		.append(Uri.encode(input.getOldPassword()))
		.append(FORWARD_SLASH)
		.append(Uri.encode(input.getNewPassword()))
		.toString();
				
		return buildHttpGetRequest(request);
	}
	
	
	@Override
	public boolean processResponse(String serverResponse, Intent intentReturn) {
		
		boolean done = false;
		ChangePasswordResponse response = parseGsonResponse(serverResponse, ChangePasswordResponse.class);
		
		if(response != null){
			
			// The numeric code is passed to ErrorCodes.getError as text.
			ErrorCodes ec = ErrorCodes.getError(String.valueOf(response.getError_Code()));
			if(ErrorCodes.SUCCESS.equals(ec)) {
				done = true;
			} else {
				intentReturn.putExtra(IntentParams.SERVICE_MESSAGE, response.getError_Desc());
			}
			
		}
		
		return done;
	}
}
