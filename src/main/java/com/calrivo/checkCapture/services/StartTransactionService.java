/*
 * Runs the start-transaction server call: it reads a StartTransactionInput from the incoming
 * Intent, wraps its fields in a SOAP StartTran envelope, and posts it to the endpoint and SOAP
 * action named in string resources. The reply is read tag by tag into a StartTransactionResponse.
 * Only a success code puts that response into the result Intent bound for SelectAccountActivity;
 * any other code puts the server's error description there instead. The service type from the
 * incoming Intent is copied to the result Intent.
 */
package com.calrivo.checkCapture.services;

import android.content.Intent;

import com.calrivo.checkCapture.R;
import com.calrivo.checkCapture.screens.SelectAccountActivity;
import com.calrivo.checkCapture.serverObjects.StartTransactionInput;
import com.calrivo.checkCapture.serverObjects.StartTransactionResponse;
import com.calrivo.checkCapture.utils.ErrorCodes;
import com.calrivo.checkCapture.utils.IntentParams;

import org.apache.http.HttpRequest;

public class StartTransactionService extends AbstractIntentService {

	private static final String SERVICE_NAME = "StartTransactionService";

	/**
	 * Tag names looked up in the server reply, one for each response field.
	 */
	private final String SESSION_ID = "SessionId";
	private final String RETURN_VALUE = "ReturnValue";
	private final String ERROR_CODE = "ErrorCode";
	private final String ERROR_DESC = "ErrorDesc";

	public StartTransactionService() {
		super(SERVICE_NAME);
	}

	@Override
	public Intent getIntentReturn(Intent intentInput) {
		Intent intentReturn = new Intent(this, SelectAccountActivity.class);
		intentReturn.putExtra(IntentParams.SERVICE_TYPE,
				intentInput.getIntExtra(IntentParams.SERVICE_TYPE, 0));
		return intentReturn;
	}

	@Override
	public HttpRequest getHttpRequest(Intent intent) {
		// The input extra must be present; without it the first getter call in the envelope
		// builder throws.
		StartTransactionInput startTransactionInput = intent
				.getParcelableExtra(IntentParams.START_TRAN_INPUT);
		String xmlRequest = getStartTransactionSOAPRequest(startTransactionInput);
		return buildHttpPostRequest(
				getResources().getString(R.string.SUBMIT),
				getResources().getString(R.string.START_TRANSACTION_SOAP_ACTION),
				xmlRequest);
	}

	@Override
	public boolean processResponse(String serverResponse,
			Intent intentReturn) {
		boolean result = false;
		StartTransactionResponse startTransactionResponse = parseStartTransactionResponse(serverResponse);

		if (startTransactionResponse != null) {
			ErrorCodes ec = ErrorCodes.getError(startTransactionResponse
					.getErrorCode());
			// Calling equals on the constant handles the null that getError returns for blank,
			// non-numeric or unknown codes, so those take the error branch. For example "0"
			// succeeds, while "1271" maps to DUPLICATE_ITEM and fails.
			if (ErrorCodes.SUCCESS.equals(ec)) {
				intentReturn.putExtra(IntentParams.START_TRAN_RESPONSE,
						startTransactionResponse);
				result = true;
			} else {
				// The method still returns false here, even though an extra has been set.
				intentReturn.putExtra(IntentParams.SERVICE_MESSAGE,
						startTransactionResponse.getErrorDesc());
			}
		}
		return result;
	}
	
	private String getStartTransactionSOAPRequest(
			StartTransactionInput startTransactionInput) {
		// Elements go in a fixed order inside the request element. Each value passes through
		// escapeXml, so a null getter result becomes the text null.
		return "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><StartTran xmlns=\"http://validationservice.vsoftcorp.com/\"><request>"

				+ "<InstId>"
				+ escapeXml(startTransactionInput.getInstId())
				+ "</InstId>"
				+ "<ApplicationId>"
				+ escapeXml(startTransactionInput.getApplicationId())
				+ "</ApplicationId>"
				+ "<UserId>"
				+ escapeXml(startTransactionInput.getUserId())
				+ "</UserId>"
				+ "<Email>" + escapeXml(startTransactionInput.getEmail()) + "</Email>"
				+ "<AccountNumber>"
				+ escapeXml(startTransactionInput.getAccountNumber()) + "</AccountNumber>" 
				+ "<AccountType>" + escapeXml(startTransactionInput.getAccountType()) + "</AccountType>"
				+ "<ProfileId>"
				+ escapeXml(startTransactionInput.getProfileId()) + "</ProfileId>"
				+ "<ImageFormat>"
				+ escapeXml(startTransactionInput.getImageFormat()) + "</ImageFormat>"
				+ "<ImageView>" + escapeXml(startTransactionInput.getImageView())
				+ "</ImageView>" 
				+ "<ReturnImage>"
				+ escapeXml(startTransactionInput.getReturnImage())
				+ "</ReturnImage>" 

				+ "</request></StartTran></soap:Body></soap:Envelope>";
	}

	// Escapes a value for use as XML element text; null becomes "null" as with plain concatenation.
	private static String escapeXml(Object value) {
		// Ampersands must be replaced first; otherwise the &lt; produced for a < would then become
		// &amp;lt;.
		return String.valueOf(value).replace("&", "&amp;")
				.replace("<", "&lt;").replace(">", "&gt;");
	}

	private StartTransactionResponse parseStartTransactionResponse(
			String serverResponse) {
		// Every field is set even when its tag is absent from the reply; whatever extractValue
		// returns in that case decides how getError reads the code.
		StartTransactionResponse response = new StartTransactionResponse();
		response
				.setSessionId(extractValue(serverResponse, this.SESSION_ID));
		response.setReturnValue(extractValue(serverResponse,
				this.RETURN_VALUE));
		response.setErrorCode(extractValue(serverResponse, this.ERROR_CODE));
		response.setErrorDesc(extractValue(serverResponse, this.ERROR_DESC));
		return response;

	}
}
