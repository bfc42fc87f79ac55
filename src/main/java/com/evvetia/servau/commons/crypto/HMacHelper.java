/*
 * Computes HMACs with whatever JCA Mac algorithm name the caller passes, returning raw bytes or
 * Base64 text, and builds HMAC keys from Base32 strings. The key builders decode an optional
 * fingerprint, a seed and an optional device, then join them in that order. The string-device
 * overload decodes the device and delegates to the byte-array overload. No state is shared between
 * calls.
 */
package com.evvetia.servau.commons.crypto;

import java.security.Key;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.Base64;

public class HMacHelper {
	public static byte[] HMac(String crypto, byte[] key, byte[] data) throws Exception {
		Mac hmac = Mac.getInstance(crypto);

		Key macKey = new SecretKeySpec(key, "RAW");

		hmac.init(macKey);

		byte[] rawHmac = hmac.doFinal(data);

		return rawHmac;
	}

	/**
	 * Null arrays are skipped rather than failing, e.g. lengths 3, null and 2 give a 5-byte
	 * result.
	 */
	private static byte[] bytesConcat(byte[]... args) {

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
	 * Builds the HMAC key as fingerprint, seed and device concatenated in this
	 * order; the fingerprint is skipped when null.
	 */
	public static byte[] getHmacKeyFromSeedDevice(String seedStr, byte[] device, String fingerprintStr) {
		Base32 base = new Base32();
		// Input is upper-cased before decoding so that lower-case Base32 text decodes with the
		// upper-case alphabet.
		byte[] fingerPrint = fingerprintStr == null ? null : base.decode(fingerprintStr.toUpperCase());
		byte[] seed = base.decode(seedStr.toUpperCase());
		return bytesConcat(fingerPrint, seed, device);
	}

	/**
	 * Same as above, with the device given as a BASE32 string.
	 */
	public static byte[] getHmacKeyFromSeedDevice(String seedStr, String device, String fingerprintStr) {
		Base32 base = new Base32();
		// A null device stays null and is then dropped by bytesConcat, so the key is just
		// fingerprint plus seed.
		byte[] deviceArray = device == null ? null : base.decode(device.toUpperCase());
		return HMacHelper.getHmacKeyFromSeedDevice(seedStr, deviceArray, fingerprintStr);
	}

	public static String signOperation(String crypto, byte[] key, byte[] data) throws Exception {

		Mac hmac = Mac.getInstance(crypto);

		Key macKey = new SecretKeySpec(key, "RAW");

		hmac.init(macKey);

		byte[] rawHmac = hmac.doFinal(data);
		// Same MAC as HMac, but Base64 text is returned, e.g. 20 HmacSHA1 bytes become 28
		// characters.
		byte[] encodedBytes = Base64.encodeBase64(rawHmac);
		String stringReturn = new String(encodedBytes);
		return stringReturn;
	}

}
