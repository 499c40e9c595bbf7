/*
 * Holds one process-wide flag, true until set otherwise, read and written statically.
 */
package com.calrivo.checkCapture.utils;

public final class AppInValidState {

	private static boolean isValid = true;

	public static boolean isValid() {
		return isValid;
	}

	public static void setIsValid(boolean isValid) {
		AppInValidState.isValid = isValid;
	}

}
