/*
 * Normalises an access code and turns it into a Base32 text digest: prepareBeforeHash adjusts case
 * and accents, and hash digests the result.
 */
package com.evvetia.anrlib.core.utils.crypto;

import com.evvetia.mobile.component.http.exceptions.TechnicalException;
import com.evvetia.servau.commons.util.StringUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base32;

public final class PasswordUtils {

	/**
	 * Digests the code's bytes in the platform default charset, writes the digest as lowercase
	 * hex, then Base32-encodes that hex text. An unknown algorithm name is recorded in Crashlytics
	 * and rethrown as TechnicalException.
	 */
	public static String hash(String accessCode, String algorithm) {

		try {
			MessageDigest instance = MessageDigest.getInstance(algorithm);
			instance.update(accessCode.getBytes());

			byte[] messageDigest = instance.digest();

			StringBuffer hexString = new StringBuffer(32);
			for (byte b : messageDigest) {
				// The mask turns a negative byte such as -1 into 255, giving "ff" instead of
				// "ffffffff". A single-digit value such as 10 gives "a", which the zero below pads
				// to "0a".
				String h = Integer.toHexString(b & 0xFF);
				if (h.length() < 2) {
					hexString.append("0");
				}

				hexString.append(h);
			}

			String base32val = new Base32().encodeAsString(hexString.toString()
					.getBytes());

			return base32val;

		} catch (NoSuchAlgorithmException exception) {
			FirebaseCrashlytics.getInstance().recordException(exception);
			throw new TechnicalException("Hash password failed: ", exception);
		}
	}

	/**
	 * Prepare the password to be hashed
	 *
	 * @param accessCode     the access code to be prepared
	 * @param excludeCase    exclude upper case or not
	 * @param excludeAccents keep accentuate chars or not
	 * @return the prepared password
	 */
	public static String prepareBeforeHash(String accessCode, boolean excludeCase, boolean excludeAccents) {
		String preparedAccessCode = accessCode;
		// Upper-casing happens only when excludeCase is false. Accent handling runs afterwards, on
		// the already-cased text.
		if (!excludeCase) {
			preparedAccessCode = preparedAccessCode.toUpperCase();
		}

		if (excludeAccents) {
			preparedAccessCode = StringUtil.sansAccent(preparedAccessCode);
		}
		return preparedAccessCode;
	}

	private PasswordUtils() {

	}
}
