/*
 * Declares TOTP generation from a raw key with a time as hex text or milliseconds, or from three
 * strings.
 */
package com.evvetia.servau.commons.totp;

/**
 * Generates time-based one-time passwords (TOTP).
 */
public interface TotpGenerationService {

    String generateTOTP(byte[] key, String timeHex) throws Exception;

    String generateTOTP(byte[] key, long timeMs) throws Exception;

    String generateTOTP(String seedStr, String deviceStr, String fingerPrintStr, long timeMs) throws Exception;

    String getCrypto();
}
