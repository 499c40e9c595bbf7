/*
 * Runs one server call per incoming intent on the IntentService worker thread and reports the
 * outcome through a PendingIntent carried in that intent. onHandleIntent keeps a fixed order: the
 * subclass builds the reply intent, then the HTTP request, which goes through the application's
 * shared bridge, and the raw reply is classified before the subclass parses it into extras. The
 * protected helpers return null or an empty string instead of throwing, and the callers treat that
 * as failure.
 */
package com.calrivo.checkCapture.services;

import android.app.Activity;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.calrivo.checkCapture.AgileCaptureApplication;
import com.calrivo.checkCapture.utils.IntentParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpRequest;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

public abstract class AbstractIntentService extends IntentService {
	
	private final String TAG = "AbstractIntentService";

	
	private final String TEXT_XML_CHARSET_UTF_8 = "text/xml; charset=utf-8";
	private final String CONTENT_TYPE_TEXT_XML = "text/xml";
	private final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";
	private final String HTTP_HEADER_SOAP_ACTION = "SOAPAction";
	private final String MATCH_END = ">";
	private final String MATCH_START = "<";
	private final String MATCH_ALL = ">(.*)</";
	protected final String FORWARD_SLASH = "/";
	protected final String SOAP_MESSAGE_START = "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>";
	protected final String SOAP_MESSAGE_END = "</soap:Body></soap:Envelope>";
	

	public abstract Intent getIntentReturn(Intent intentInput);
	
	public abstract HttpRequest getHttpRequest(Intent intentInput);
	
	public abstract boolean processResponse(String serverResponse, Intent intentReturn);

	
	public AbstractIntentService(String name) {
		super(name);
	}
	
	
	@Override
	protected void onHandleIntent(Intent intentInput){
		
		Intent intentReturn = getIntentReturn(intentInput);
		// Starts as canceled; only a subclass's processResponse returning true raises it to
		// RESULT_OK.
		int iResult = Activity.RESULT_CANCELED;
		HttpRequest request = getHttpRequest(intentInput);
		
		if (request != null) {
		
			String serverResponse = AgileCaptureApplication.bridge.sendRequest(request);
			Log.v(TAG, "Response from IVS: " + serverResponse);
			
			if(serverResponse == null) {
				intentReturn.putExtra(IntentParams.SERVICE_MESSAGE, "Unable to connect server");
			} else if(serverResponse.startsWith("failed:")) {
				intentReturn.putExtra(IntentParams.SERVICE_MESSAGE, serverResponse.substring(7));
			} else if(processResponse(serverResponse, intentReturn)) {
				iResult = Activity.RESULT_OK;
			}
			
		} else {
			intentReturn.putExtra(IntentParams.SERVICE_MESSAGE, "Invalid request format.");
		}
		
			
		// The result is sent even on failure, but only if the caller supplied a PendingIntent;
		// without one the outcome is dropped.
		PendingIntent pIntent = intentInput.getParcelableExtra(IntentParams.PENDING_RESULT);
		if(pIntent != null) {
			try {
				pIntent.send(this, iResult, intentReturn);
			} catch (Exception e) {
				Log.v(TAG, "Failed to return: ", e);
			}
		}
		
	}
	

	protected HttpGet buildHttpGetRequest(String request){

		// The URL carries credentials in its path, so it is not logged
		Log.v(TAG, "Request to IVS");
		HttpGet httpGet = null;
		// HttpGet rejects a string that is not a valid URI, such as one holding an unencoded
		// space; the null left here makes onHandleIntent report an invalid request format.
		try {
			httpGet = new HttpGet(request);
		} catch(Exception e) {
			Log.v(TAG, "Request building failed: ", e);
		}

		return httpGet;
	}
	
	
	protected HttpPost buildHttpPostRequest(String URI, String soapAction, String request){
		
		Log.v(TAG, "Request to IVS: " + request);
		
		HttpPost httpPost = null; 
		
		try {
			// The entity is built before httpPost is assigned, so a failure in either step leaves
			// httpPost null for the caller to treat as a bad request.
			StringEntity se = new StringEntity(request, "UTF-8");
			httpPost = new HttpPost(URI);
			se.setContentType(CONTENT_TYPE_TEXT_XML);
			httpPost.addHeader(HTTP_HEADER_CONTENT_TYPE, TEXT_XML_CHARSET_UTF_8);
			httpPost.addHeader(HTTP_HEADER_SOAP_ACTION, soapAction);
			httpPost.setEntity(se);
		} catch(Exception e) {
			Log.v(TAG, "Request building failed: ", e);
		}
		
		return httpPost;
	}
	
	
	protected <T> T parseGsonResponse(String serverResponse, Class<T> target) {
		
		T data = null;
		Gson gson = new Gson();
		try{
			// Gson gives null for a null input and throws on malformed JSON; both end as a null
			// result that the subclasses check before use.
			data = gson.fromJson(serverResponse, target);
		} catch(Exception e){
			Log.v(TAG,"error "+e.toString());
		}
		return data;	
	}
	
	
	protected <T> String parseGsonRequest(T serverRequest){
		
		String data = null;
		Gson gson = new Gson();
		try {
			data = gson.toJson(serverRequest);
		} catch(Exception e){
			Log.v(TAG,"error "+e.toString());
		}
		return data;
		
	}
	
	
	protected String extractValue(String sInput,String sfield){
		
		String sRet = "";
		// The parts join into a pattern such as <ErrorCode>(.*)</ErrorCode>, so only exact tags
		// without attributes match. DOTALL lets a value span lines, and the greedy group runs from
		// the first opening tag to the last closing tag when a field repeats.
		Pattern pRetvalue = Pattern.compile( MATCH_START + sfield + MATCH_ALL + sfield + MATCH_END, Pattern.DOTALL);
		Matcher matcher = pRetvalue.matcher(sInput);
		if(matcher.find())
		{
			sRet = matcher.group(1);
		}  
		// With no match the empty string is returned, never null.
		return sRet;
	}
}
