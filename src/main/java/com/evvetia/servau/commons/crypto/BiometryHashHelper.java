package com.evvetia.servau.commons.crypto;

import java.security.MessageDigest;
import java.util.UUID;

import org.apache.commons.codec.binary.Base32;

/**
 * Returns a lower-case BASE32 SHA-256 digest of the data behind a random prefix, so equal data
 * never yields a stable value.
 */
public class BiometryHashHelper {

	// Salt fed to the SHA-256 digester before the data (placeholder value)
	private final static byte[] SALT = new byte[] { 0x00 };

	// This function add values of byteArrays.
	private static byte[] bytesConcat(byte[]... args) {

		// Null arrays are skipped, argument order is kept, and all-null input gives an empty
		// array.
		int combinedLength = 0;
		for (byte[] ba : args) {
			if (ba != null) {
				combinedLength += ba.length;
			}
		}
		byte[] secret = new byte[combinedLength];

		int copiedSoFar = 0;
		for (byte[] ba : args) {
			if (ba != null) {
				System.arraycopy(ba, 0, secret, copiedSoFar, ba.length);
				copiedSoFar += ba.length;
			}
		}

		return secret;
	}

	/**
	 * This function return BASE32 String from an imprint and concat a random with
	 * the value and a salt.
	 * 
	 * @param data   the entropy source
	 */
	public static String generateHash(byte[] data) throws Exception {
		return generateHash(data, null);
	}

	/**
	 * This function return BASE32 String from an imprint and concat a random with
	 * the value and a salt.
	 * 
	 * @param data   the entropy source
	 * @param length the expected length of the result
	 */
	public static String generateHash(byte[] data, Integer length) throws Exception {
		byte[] secret;
		try {
			Base32 base32 = new Base32();
			// The random UUID prefix changes the result on every call; null data is skipped.
			secret = bytesConcat(UUID.randomUUID().toString().getBytes(), data);

			MessageDigest digest = MessageDigest.getInstance("SHA-256");

			// Runs once, so the salt is fed a single time, ahead of the secret.
			for (int i = 1; i < 2; i++) {
				digest.update(SALT);
			}
			byte[] hash = digest.digest(secret);

			String encoded = base32.encodeToString(hash).toLowerCase();

			// A null length, or one not below the size, returns the whole text: 32 digest bytes
			// encode to 56 characters ending in '=' padding.
			if (length != null && length < encoded.length()) {
				encoded = encoded.substring(0, length);
			}
			return encoded;
		} catch (Exception e) {
			throw e;
		}

	}

}
