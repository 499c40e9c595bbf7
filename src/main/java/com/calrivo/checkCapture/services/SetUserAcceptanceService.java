/*
 * Records through a GET URL whether a user accepted an agreement, then reports to
 * UserAgreementActivity based on the JSON reply's return value.
 */
package com.calrivo.checkCapture.services;

import android.content.Intent;

import com.calrivo.checkCapture.R;
import com.calrivo.checkCapture.screens.UserAgreementActivity;
import com.calrivo.checkCapture.serverObjects.SetUserAcceptanceInput;
import com.calrivo.checkCapture.serverObjects.SetUserAcceptanceResponse;
import com.calrivo.checkCapture.utils.IntentParams;

import org.apache.http.HttpRequest;

public class SetUserAcceptanceService extends AbstractIntentService {
	
	private static final String SERVICE_NAME = "SetUserAcceptanceService";
	
	
	public SetUserAcceptanceService() {
		super(SERVICE_NAME);
	}
	

	@Override
	public Intent getIntentReturn(Intent intentInput) {
		
		Intent intentReturn = new Intent(this, UserAgreementActivity.class);
		intentReturn.putExtra(IntentParams.SERVICE_TYPE, intentInput.getIntExtra(IntentParams.SERVICE_TYPE, 0));
		
		return intentReturn;
	}
	

	@Override
	public HttpRequest getHttpRequest(Intent intentInput) {
		
		SetUserAcceptanceInput input = intentInput.getParcelableExtra(IntentParams.SET_USER_ACCEPTANCE_INPUT);
		// The order differs from the login and change-password URLs: user id comes before
		// institution id, then the agreement id and the agreed flag, none of them URI-encoded.
		String request =  new StringBuilder()
		.append(getResources().getString(R.string.SET_USER_ACCEPTANCE))
		.append(input.getUserId())
		.append(FORWARD_SLASH)
		.append(input.getInstID())
		.append(FORWARD_SLASH)
		.append(input.getAgreementId())
		.append(FORWARD_SLASH)
		.append(input.getAgreed())
		.toString();
				
		return buildHttpGetRequest(request);
	}
	
	
	@Override
	public boolean processResponse(String serverResponse, Intent intentReturn) {
		
		boolean done = false;
		// A reply that is not valid JSON leaves response null, so the result is canceled with no
		// service message added.
		SetUserAcceptanceResponse response = parseGsonResponse(serverResponse, SetUserAcceptanceResponse.class);
		
		if(response != null) {
		
			// Boolean.parseBoolean gives true only for "true" in any letter case; null, "1" or
			// "yes" all give false and send the error message back.
			boolean returnValue = Boolean.parseBoolean(response.getReturnValue());
			if(returnValue) {
				done = true;
			} else {
				intentReturn.putExtra(IntentParams.SERVICE_MESSAGE, response.getErrorMessage());
			}
			
		}
		
		return done;
	}
}
