package com.evvetia.servau.commons.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import org.apache.commons.codec.binary.Base32;

/**
 * Hashes a secret code (mCode) before it enters an HMAC key: the SHA-256 digest of its UTF-8
 * bytes, as BASE32 text without padding, which getHmacKeyFromSeedDevice decodes back to bytes. No
 * code (a sensitive call that the device's seed alone signs) has no hash.
 */
public final class MCodeHelper {

	private MCodeHelper() {
	}

	public static String hashMCode(String mCode) {
		if (mCode == null) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(mCode.getBytes(StandardCharsets.UTF_8));
			return new Base32().encodeAsString(digest).replace("=", "").toLowerCase(Locale.ROOT);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
