/*
 * Static image strings shared across the process; both start null.
 */
package com.calrivo.checkCapture.serverObjects;

public class CheckCaptureResponse {
	public static String frontImage = null;
	public static String backImage = null;

}
