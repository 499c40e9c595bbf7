/*
 * Sends a SOAP acknowledgment for a session and a return value, then turns the XML reply into an
 * AcknowledgmentResponse for HomeActivity. The request is built by string concatenation and posted
 * to the shared submit endpoint, and the reply is read tag by tag with extractValue rather than
 * with an XML parser.
 */
package com.calrivo.checkCapture.services;

import android.content.Intent;

import com.calrivo.checkCapture.R;
import com.calrivo.checkCapture.screens.HomeActivity;
import com.calrivo.checkCapture.serverObjects.AcknowledgmentInput;
import com.calrivo.checkCapture.serverObjects.AcknowledgmentResponse;
import com.calrivo.checkCapture.utils.ErrorCodes;
import com.calrivo.checkCapture.utils.IntentParams;

import org.apache.http.HttpRequest;

public class AcknowledgementService extends AbstractIntentService {

	private static final String SERVICE_NAME = "AcknowledgementService";
	private static final String RETURN_VALUE = "ReturnValue";
	private static final String CONFIRMATION = "ConfirmationId";
	private static final String ERROR_CODE = "ErrorCode";
	private static final String ERROR_DESC = "ErrorDesc";
	
	
	public AcknowledgementService() {
		super(SERVICE_NAME);
	}
	
	
	@Override
	public Intent getIntentReturn(Intent intentInput) {
		
		Intent intentReturn = new Intent(this, HomeActivity.class);
		// The caller's service type is echoed back, or 0 when absent, so the receiver can tell
		// which call finished.
		intentReturn.putExtra(IntentParams.SERVICE_TYPE, intentInput.getIntExtra(IntentParams.SERVICE_TYPE, 0));
		
		return intentReturn;
	}
	
	
	@Override
	public HttpRequest getHttpRequest(Intent intentInput) {
		
		AcknowledgmentInput ackInput = intentInput.getParcelableExtra(IntentParams.ACKNOWLEDGEMENT_INPUT);
		String request = getAcknowledgmentSOAPRequest(ackInput);
		
		return buildHttpPostRequest(getResources().getString(R.string.SUBMIT), getResources().getString(R.string.ACKNOWLEDGEMENT_SOAP_ACTION), request);
	}
	
	
	@Override
	public boolean processResponse(String serverResponse, Intent intentReturn) {
		
		boolean done = false;
		// parseAcknowledgmentResponse always returns an object, so this null check always passes;
		// a reply missing a tag leaves that field as an empty string.
		AcknowledgmentResponse response = parseAcknowledgmentResponse(serverResponse);
		
		if(response != null){
			
			// The raw error code is returned on both the success and the failure path.
			intentReturn.putExtra(IntentParams.ERROR_CODE, response.getErrorCode());
			ErrorCodes ec = ErrorCodes.getError(response.getErrorCode());
			if(ErrorCodes.SUCCESS.equals(ec)) {
				intentReturn.putExtra(IntentParams.ACKNOWLEDGEMENT_RESPONSE, response);
				done = true;
			} else {
				intentReturn.putExtra(IntentParams.SERVICE_MESSAGE, response.getErrorDesc());
			}
			
		}
		
		return done;
	}
	
	
	private String getAcknowledgmentSOAPRequest(AcknowledgmentInput input){
		
		// Values are inserted as-is, with no XML escaping, so they must already be valid element
		// text.
		return SOAP_MESSAGE_START +
				         "<Acknowledgment xmlns=\"http://validationservice.vsoftcorp.com/\">" + 
				         "<request>" +
				         "<SessionId>" + input.getSessionId() + "</SessionId>" +
				         "<ReturnValue>" + input.getReturnValue() + "</ReturnValue>" +
				         "</request>" +
				         "</Acknowledgment>" +
				         SOAP_MESSAGE_END ;
	}
	
	
	private AcknowledgmentResponse parseAcknowledgmentResponse(String sResponse){
		
		// Each tag is searched in the whole reply independently of the others.
		AcknowledgmentResponse response = new AcknowledgmentResponse();
		
		response.setReturnValue(extractValue(sResponse, RETURN_VALUE));
		response.setConfirmationId(extractValue(sResponse, CONFIRMATION));
		response.setErrorCode(extractValue(sResponse, ERROR_CODE));
		response.setErrorDesc(extractValue(sResponse, ERROR_DESC));

		return response;
	}
	
}
