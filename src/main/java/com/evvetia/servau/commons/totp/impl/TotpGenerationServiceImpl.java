package com.evvetia.servau.commons.totp.impl;


import com.evvetia.servau.commons.crypto.HMacHelper;
import com.evvetia.servau.commons.crypto.MCodeHelper;
import com.evvetia.servau.commons.totp.TotpGenerationService;

import java.math.BigInteger;

/**
 * Defaults are HmacSHA1, 6 digits, slot 30 and time zero 0, changeable by the second constructor
 * or the setters.
 */
public class TotpGenerationServiceImpl implements TotpGenerationService {

	private static final String CRYPTO_SHA1 = "HmacSHA1";

	private static final int[] DIGITS_POWER
	// 0 1 2 3 4 5 6 7 8
	= { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000 };

	private static byte[] hexStr2Bytes(String hex) {
		// Adding one byte to get the right conversion
		// Values starting with "0" can be converted
		byte[] bArray = new BigInteger("10" + hex, 16).toByteArray();
		byte[] ret = new byte[bArray.length - 1];
		for (int i = 0; i < ret.length; i++)
			ret[i] = bArray[i + 1];
		return ret;
	}

	private String crypto = CRYPTO_SHA1;

	private int codeDigits = 6;

	public int totpSlotSizeInSeconds = 30;

	public long totpTimeZero = 0L;

	public TotpGenerationServiceImpl() {
		super();
	}

	@Override
	public String generateTOTP(byte[] key, String timeHex) throws Exception {
		// Using the counter
		// First 8 bytes are for the movingFactor
		String steps = "";

		// Get the HEX in a Byte[]
		StringBuilder sb = new StringBuilder();
		// Put the "time" as a counter in an 8-bytes array
		for (int i = timeHex.length(); i < 16; i++)
			sb = sb.append('0');
		sb.append(timeHex);
		// sb now holds at least 16 hex digits, an 8-byte counter; longer input is not cut.
		byte[] msg = hexStr2Bytes(sb.toString());
		byte[] hash = HMacHelper.HMac(crypto, key, msg);
		// put selected bytes into result int
		int offset = hash[hash.length - 1] & 0xf;
		// The last byte's low nibble gives an offset of 0 to 15 and four bytes are read there, so
		// the hash needs 19 bytes; HmacSHA1 gives 20. Masking with 0x7f keeps binary non-negative.
		int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
				| ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);

		// codeDigits must be 0 to 8 to index DIGITS_POWER. With 6, binary 1234004821 gives 4821.
		int otp = binary % DIGITS_POWER[codeDigits];

		String result = Integer.toString(otp);
		// Left-pads with zeros to codeDigits, so 4821 becomes "004821".
		for (int i = result.length(); i < codeDigits; i++) {
			steps = steps.concat("0");
		}
		return steps.concat(result);
	}

	/**
	 * This constructor allows customizing the implementation.
	 * 
	 * @param crypto
	 *            the hmac algorithm.
	 * @param codeDigits
	 *            the number representing TOTP length.
	 * @param totpSlotSizeInSeconds
	 *            the number that configure the time window where TOTP is valid.
	 * @param totpTimeZero
	 *            the timestamp where the timestep counter start.
	 */
	public TotpGenerationServiceImpl(final String crypto, final int codeDigits, final int totpSlotSizeInSeconds,
			long totpTimeZero) {
		super();
		this.crypto = crypto;
		this.codeDigits = codeDigits;
		this.totpSlotSizeInSeconds = totpSlotSizeInSeconds;
		this.totpTimeZero = totpTimeZero;
	}

	@Override
	public String generateTOTP(byte[] key, long timeMs) throws Exception {
		// Step count is the difference divided by the slot, in upper-case hex: a difference of 90
		// with slot 30 gives 3, sent as "3".
		return generateTOTP(key, Long.toHexString((timeMs - totpTimeZero) / totpSlotSizeInSeconds).toUpperCase());
	}

	@Override
	public String generateTOTP(String seedStr, String deviceStr, String fingerPrintStr, long timeMs) throws Exception {
		// A null or empty fingerprint becomes null, so the key holds only seed and device.
		return generateTOTP(
				HMacHelper.getHmacKeyFromSeedDevice(seedStr, deviceStr,
						fingerPrintStr == null || fingerPrintStr.isEmpty() ? null
								: MCodeHelper.hashMCode(fingerPrintStr)),
				timeMs);
	}

	@Override
	public String getCrypto() {
		return crypto;
	}

	public void setCodeDigits(int codeDigits) {
		this.codeDigits = codeDigits;
	}

	public void setCrypto(String crypto) {
		this.crypto = crypto;
	}

	public void setTotpSlotSizeInSeconds(int totpSlotSizeInSeconds) {
		this.totpSlotSizeInSeconds = totpSlotSizeInSeconds;
	}

	public void setTotpTimeZero(long totpTimeZero) {
		this.totpTimeZero = totpTimeZero;
	}

}
