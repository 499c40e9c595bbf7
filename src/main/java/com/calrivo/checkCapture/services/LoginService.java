/*
 * Logs a user in through a GET URL and hands the parsed JSON LoginResponse to LoginActivity.
 */
package com.calrivo.checkCapture.services;

import android.content.Intent;
import android.net.Uri;

import com.calrivo.checkCapture.R;
import com.calrivo.checkCapture.screens.LoginActivity;
import com.calrivo.checkCapture.serverObjects.LoginInput;
import com.calrivo.checkCapture.serverObjects.LoginResponse;
import com.calrivo.checkCapture.utils.ErrorCodes;
import com.calrivo.checkCapture.utils.IntentParams;

import org.apache.http.HttpRequest;

public class LoginService extends AbstractIntentService {

	private static final String SERVICE_NAME = "LoginService";
	/**
	 * Holds the input read by the latest getHttpRequest call and is overwritten on each request.
	 */
	private LoginInput loginInput;


	public LoginService() {
		super(SERVICE_NAME);
	}


	@Override
	public Intent getIntentReturn(Intent intentInput) {

		Intent intentReturn = new Intent(this, LoginActivity.class);
		intentReturn.putExtra(IntentParams.SERVICE_TYPE, intentInput.getIntExtra(IntentParams.SERVICE_TYPE, 0));

		return intentReturn;
	}


	@Override
	public HttpRequest getHttpRequest(Intent intentInput) {

		loginInput = intentInput.getParcelableExtra(IntentParams.LOGIN_INPUT);
		// The path segments are institution id, user name, password and the change-password flag.
		// Only the password is URI-encoded, so a slash in it cannot split the path, while the
		// other values go in raw.
		String request = new StringBuilder()
		.append(getResources().getString(R.string.LOGIN))
		.append(loginInput.getInstID())
		.append(FORWARD_SLASH)
		.append(loginInput.getUserName())
		.append(FORWARD_SLASH)
		.append(Uri.encode(loginInput.getPassword()))
		.append(FORWARD_SLASH)
		.append(loginInput.getChangePassword())
		.toString();

		return buildHttpGetRequest(request);
	}


	@Override
	public boolean processResponse(String serverResponse, Intent intentReturn) {

		boolean done = false;
		LoginResponse response = parseGsonResponse(serverResponse, LoginResponse.class);

		if(response != null){

			ErrorCodes ec = ErrorCodes.getError(String.valueOf(response.getErrorCode()));
			// A first-logon code also counts as success, so in both cases the caller gets the
			// response and RESULT_OK.
			if(ErrorCodes.SUCCESS.equals(ec) || ErrorCodes.FIRST_LOGON.equals(ec)) {
				intentReturn.putExtra(IntentParams.LOGIN_RESPONSE, response);
				done = true;
			} else {
				intentReturn.putExtra(IntentParams.SERVICE_MESSAGE, response.getErrorMessage());
			}

		}

		return done;
	}
}
