/*
 * Wraps RSA/ECB/PKCS1Padding encryption and decryption, building a fresh Cipher on every call so
 * no state is shared between calls.
 */
package com.evvetia.anrlib.core.utils.crypto;

import android.util.Base64;

import com.evvetia.mobile.component.http.exceptions.TechnicalException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import timber.log.Timber;

public class RSAOperationUtils {

	private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";

	/**
	 * Expects Base64 text, decoding it before decryption. Failures are logged, recorded in
	 * Crashlytics and rethrown as TechnicalException labelled by stage.
	 */
	public static byte[] decrypt(Key key, String message) {
		try {
			Cipher mCipher = Cipher.getInstance(RSA_MODE);
			mCipher.init(Cipher.DECRYPT_MODE, key);
			return mCipher.doFinal(Base64.decode(message, Base64.NO_PADDING));
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			Timber.e(e, "Cipher instance error");
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new TechnicalException("Cipher instance error", e);
		} catch (InvalidKeyException e) {
			Timber.e(e, "Cipher init error");
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new TechnicalException("Cipher init error", e);
		} catch (BadPaddingException | IllegalBlockSizeException e) {
			Timber.e(e, "Cipher decrypt error");
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new TechnicalException("Cipher decrypt error", e);
		}
	}

	/**
	 * Takes and returns raw bytes, unlike decrypt, so callers Base64-encode the output themselves
	 * when needed. PKCS#1 padding caps the input at the key size minus 11 bytes, for example 245
	 * bytes for a 2048-bit key. Longer input ends in "Cipher encrypt error".
	 */
	public static byte[] encrypt(Key key, byte[] message) {
		try {
			Cipher mCipher = Cipher.getInstance(RSA_MODE);
			mCipher.init(Cipher.ENCRYPT_MODE, key);
			return mCipher.doFinal(message);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			Timber.e(e, "Cipher instance error");
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new TechnicalException("Cipher instance error", e);
		} catch (InvalidKeyException e) {
			Timber.e(e, "Cipher init error");
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new TechnicalException("Cipher init error", e);
		} catch (BadPaddingException | IllegalBlockSizeException e) {
			Timber.e(e, "Cipher encrypt error");
			FirebaseCrashlytics.getInstance().recordException(e);
			throw new TechnicalException("Cipher encrypt error", e);
		}
	}

}
