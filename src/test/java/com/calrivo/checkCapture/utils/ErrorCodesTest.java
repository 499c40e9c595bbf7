/*
 * getError gives null for a blank code, a non-numeric code and an unknown code.
 */
package com.calrivo.checkCapture.utils;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ErrorCodesTest {

	@Test
	public void blankNonNumberAndUnknownCodesHaveNoError() {
		assertNull(ErrorCodes.getError(" "));
		assertNull(ErrorCodes.getError("E12"));
		assertNull(ErrorCodes.getError("1"));
	}
}
