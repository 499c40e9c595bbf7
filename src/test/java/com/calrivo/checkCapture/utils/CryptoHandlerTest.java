/*
 * Round-trips one sentence through a single CryptoHandler. encrypt must give only Base64
 * characters with optional '=' padding at the end, and decrypt must give the sentence back.
 */
package com.calrivo.checkCapture.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoHandlerTest {

	@Test
	public void decryptGivesBackWhatEncryptHid() {
		CryptoHandler handler = new CryptoHandler();
		String text = "alice-pass: a password long enough for two AES blocks";

		String cipherText = handler.encrypt(text);

		assertTrue(cipherText, cipherText.matches("[A-Za-z0-9+/]+=*"));
		assertEquals(text, handler.decrypt(cipherText));
	}
}
