/*
 * Maps server error codes, given as numeric strings, to named constants.
 */
package com.calrivo.checkCapture.utils;

public enum ErrorCodes {

	SUCCESS(0), FIRST_LOGON(-27), 
	CAR_SERVICE_FAILURE(1210), BAD_IMAGE(1211), AMOUNT_MISMATCH(1212), ENDORSEMENT_MISSING(1213), 
	ELIGIBLITY_FAILURE(1240), INELIGIBLE_ITEM(1241),
	THRESHOLDING_SERVICE_FAILURE(1250), ABOVE_THRESHOLD(1251), 
	INVALID_AMOUNT(1261), 
	DUPLICATE_SERVICE_FAILURE(1270), DUPLICATE_ITEM(1271), PROCESS_FAILURE(1299);
	
	private int code;

	private ErrorCodes(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	public static ErrorCodes getError(String strCode) {
		try {
			// Whitespace is trimmed, so " 1212 " gives AMOUNT_MISMATCH. Null, blank or non-numeric
			// text, and any number matching no constant, all give null.
			if(strCode !=null && !strCode.trim().equals("")) {
				int code = Integer.parseInt(strCode.trim());
				for(ErrorCodes ec: ErrorCodes.values()) {
					if(ec.getCode() == code) {
						return ec;
					}
				}
			}
		} catch(NumberFormatException e) {
			
		}
		return null;
	}
}
