/*
 * Keys for the Intent extras passed between screens and services. Most come in input/response
 * pairs, one pair for each server call, alongside shared keys for the service type, messages and
 * errors.
 */
package com.calrivo.checkCapture.utils;

public final class IntentParams {

	public static final String LOGIN_INPUT = "LoginInput";
	public static final String LOGIN_RESPONSE = "LoginResponse";
	public static final String SESSIONID = "sessionid";

	public static final String CHANGE_PASSWORD_INPUT = "ChangePasswordInput";
	public static final String CHANGE_PASSWORD_RESPONSE = "ChangePasswordResponse";
	public static final String SERVER_CHANGE_PASSWORD = "ServerChangePassword";

	public static final String SET_USER_ACCEPTANCE_INPUT = "SetUserAcceptanceInput";
	public static final String SET_USER_ACCEPTANCE_RESPONSE = "SetUserAcceptanceResponse";

	public static final String LOGOUT_RESPONSE = "LogoutResponse";

	public static final String ACKNOWLEDGEMENT_INPUT = "AcknowledgementInput";
	public static final String ACKNOWLEDGEMENT_RESPONSE = "AcknowledgementResponse";

	public static final String CHECK_INPUT = "checkInput";
	public static final String CHECK_RESPONSE = "CheckResponse";
	public static final String PENDING_RESULT = "PENDING_RESULT";

	public static final String START_TRAN_INPUT = "StartTranInput";
	public static final String START_TRAN_RESPONSE = "StartTranResponse";

	/**
	 * StartTransactionService copies this value unchanged from the incoming Intent to its result
	 * Intent, using 0 when it is absent.
	 */
	public static final String SERVICE_TYPE = "SERVICE_TYPE";

	/**
	 * Holds the server's error description when a start-transaction call fails.
	 */
	public static final String SERVICE_MESSAGE = "SERVICE_MESSAGE";
	/**
	 * This string matches the ErrorCode tag name in StartTransactionService, but the two are
	 * separate constants, so changing one does not change the other.
	 */
	public static final String ERROR_CODE = "ErrorCode";
	public static final String ERROR_MESSAGE = "ErrorMessage";

	/**
	 * An action string for a logout broadcast rather than an extra key.
	 */
	public static final String BROADCAST_LOGOUT = "com.calrivo.ACTION_LOGOUT";
	
	public static final String AMOUNT = "Amount";
	public static final String IMAGE_TYPE = "ImageType";
	
	
	public static final String SELECTED_ACCOUNT_DESC = "SelectedAccountDesc";

	public static final String IS_SSO = "IS_SSO";
	
	




}
