/*
 * Encrypts and decrypts strings with AES under a fixed key and carries ciphertext as Base64
 * without line breaks.
 */
package com.calrivo.checkCapture.utils;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHandler {

	String TAG = "CryptoHandler";

	Cipher cipher;
	SecretKey key;

	public CryptoHandler() {

		try {
			 // If setup fails here, cipher stays null, so every later encrypt or decrypt call
			 // fails inside its try block and returns null.
			 cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");

			 key = new SecretKeySpec(
					"REPLACE_WITH_32_BYTE_SECRET_KEY!".getBytes(), "AES");
		} catch (Exception e) {
			Log.v(TAG, "Failed to create handler", e);
		}


	}

	public String encrypt(final String cleartext) {

		String ciphertext = null;

		try {

			// The cipher is initialised again on each call, which lets one instance switch between
			// encrypting and decrypting.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			
			byte[] cipherbytes = cipher.doFinal(cleartext.getBytes());
			
			ciphertext = new String(Base64.encode(cipherbytes, Base64.NO_WRAP));
			
		} catch (Exception e) {
			Log.v(TAG, "Encryption Failed", e);
		}

		// Returns null on any failure, including null input.
		return ciphertext;

	}

	public String decrypt(String ciphertext) {

		String cleartext = null;
		
		try {

			cipher.init(Cipher.DECRYPT_MODE, key);
			
			byte[] cipherbytes = Base64.decode(ciphertext, Base64.NO_WRAP);
			
			// Both directions use the platform default charset, so a round trip depends on both
			// sides using the same one.
			cleartext = new String(cipher.doFinal(cipherbytes));
			
		} catch (Exception e) {
			Log.v(TAG, "Decryption Failed", e);
		}

		return cleartext;

	}

}
