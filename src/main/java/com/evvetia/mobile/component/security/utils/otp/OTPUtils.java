/*
 * Generates six-digit time-based one-time codes. The generateOTP overloads derive an HMAC key
 * through HMacUtils from a device seed, an operation seed and an mCode, which is hashed first for
 * the MCODE and BIOMETRY channels. generateOTPBiometric instead Base32-decodes the device seed and
 * uses it as the key. All but the three-argument generateOTP shift the current Unix time in
 * seconds by a sync delta, and the private generateTOTP pair turns that time into a 30-second slot
 * counter, signs it with HMAC-SHA256 and truncates the MAC to six digits. The sync delta is stored
 * in shared preferences by setSyncDeltaTime and read back by getSyncDeltaTime.
 */
package com.evvetia.mobile.component.security.utils.otp;

import android.content.Context;

import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.mobile.component.security.model.SecuChannel;
import com.evvetia.mobile.component.security.utils.Assert;
import com.evvetia.mobile.component.security.utils.ByteUtils;
import com.evvetia.mobile.component.security.utils.crypto.HMacUtils;
import com.evvetia.mobile.component.security.utils.crypto.MCodeUtils;

import java.math.BigInteger;

import org.apache.commons.codec.binary.Base32;

import timber.log.Timber;

public final class OTPUtils {

    /**
     * Slots are counted from the Unix epoch.
     */
    private static final long TOTP_TIME_ZERO = 0L;
    private static final int TOTP_SLOT_SIZE_IN_SECONDS = 30;
    private static final String SYNC_DELTA_TIME_ATTR = "_syncDeltaTime";
    private static final int CODE_DIGITS = 6;
    /**
     * Indexed by digit count, so DIGITS_POWER[CODE_DIGITS] is 1,000,000, the modulus that leaves
     * six decimal digits.
     */
    private static final int[] DIGITS_POWER
            = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000};

    private OTPUtils() {
    }

    public static String generateOTP(SecuChannel secuChannel, String seedDevice, String seedOperation, String mCode, long syncDeltaTime) {
        return generateOTP(secuChannel, seedDevice, ByteUtils.convert(seedOperation), mCode, syncDeltaTime);
    }

    /**
     * Always uses the MCODE channel, so a non-null mCode is hashed before key derivation.
     */
    @Deprecated
    public static String generateOTP(String seedDevice, String seedOperation, String mCode, long syncDeltaTime) {
        final byte[] bytes = ByteUtils.convert(seedOperation);
        return generateOTP(SecuChannel.MCODE, seedDevice, bytes, mCode, syncDeltaTime);
    }

    public static String generateOTP(SecuChannel secuChannel, String seedDevice, byte[] seedOperation, String mCode, long syncDeltaTime) {
        Assert.notEmpty(seedDevice, "seedDevice is empty");
        Assert.notEmpty(seedOperation, "seedOperation is empty");

        long longSyncDeltaTime = syncDeltaTime;
        // Seconds since the epoch, shifted by the sync delta: with the clock at 1,000 s and a
        // delta of 5, the code is computed for 995 s.
        long unixTime = (System.currentTimeMillis() / 1000L) - longSyncDeltaTime;

        // A null mCode is passed on unhashed.
        if ((SecuChannel.MCODE.equals(secuChannel) || SecuChannel.BIOMETRY.equals(secuChannel)) && mCode != null) {
            mCode = MCodeUtils.hashMCode(mCode);
        }

        String otp = "";
        try {
            byte[] hmacKey = HMacUtils.getHmacKeyFromSeedDevice(seedDevice, seedOperation, mCode);
            otp = generateTOTP(hmacKey, unixTime);
        } catch (Exception e) {
            // Any failure in key derivation or signing surfaces as an unchecked RuntimeException,
            // so callers need not declare it.
            throw new RuntimeException(e);
        }

        return otp;
    }

    /**
     * Unlike the other overloads, the third argument is used as the time itself and no clock is
     * read. mCode is never hashed, and the operation seed is an empty array.
     */
    public static String generateOTP(String seedDevice, String mCode, long syncDeltaTime) throws Exception {
        byte[] hmacKey = HMacUtils.getHmacKeyFromSeedDevice(seedDevice, new byte[] {}, mCode);
        String otp = generateTOTP(hmacKey, syncDeltaTime);
        return otp;
    }

    public static String generateOTPBiometric(String seedDevice, long syncDeltaTime) {
        long unixTime = (System.currentTimeMillis() / 1000L) - syncDeltaTime;

        Base32 base32 = new Base32();
        // The decoded bytes are the HMAC key itself, with no HMacUtils derivation.
        byte[] hmacKey = base32.decode(seedDevice.toUpperCase());
        String otp = "";
        try {
            otp = generateTOTP(hmacKey, unixTime);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return otp;
    }

    private static String generateTOTP(byte[] hmacKey, long totpTime) throws Exception {

        // The slot counter is the time divided by 30, in upper-case hex: 90 s gives slot 3, "3",
        // and 1,000,000,000 s gives slot 33,333,333, "1FCA055".
        String example = String.valueOf(Long.toHexString((totpTime - TOTP_TIME_ZERO) / TOTP_SLOT_SIZE_IN_SECONDS).toUpperCase());
        return generateTOTP(hmacKey, example);
    }

    private static String generateTOTP(
            byte[] hmacKey, String counterHex256)
            throws Exception {
        StringBuilder example = new StringBuilder();
        StringBuilder zero = new StringBuilder();
        final int counterLen = counterHex256.length();
        // Left-pads to 16 hex digits, an 8-byte big-endian counter: "3" becomes
        // "0000000000000003". A string already 16 or more digits long is left as is.
        for (int i = counterLen; i < 16; ++i) {
            zero.append('0');
        }
        example.append(zero).append(counterHex256);
        final byte[] counter = hexStr2Bytes(example.toString());

        byte[] secretKey = HMacUtils.HMac("HmacSHA256", hmacKey, counter);
        // The low four bits of the last MAC byte choose an offset from 0 to 15, so the four bytes
        // read below reach index 18 at most.
        final int offset = (secretKey[secretKey.length - 1] & 0xf);
        // Masking the first byte with 0x7f drops the sign bit, so value is a non-negative 31-bit
        // integer and the remainder below is never negative.
        final int value = ((secretKey[offset] & 0x7f) << 24)
                | ((secretKey[offset + 1] & 0xff) << 16)
                | ((secretKey[offset + 2] & 0xff) << 8)
                | ((secretKey[offset + 3] & 0xff));
        final int otp = (value % DIGITS_POWER[CODE_DIGITS]);

        StringBuilder result = new StringBuilder();

        final int len = Integer.toString(otp).length();
        // Left-pads with zeros to six digits, so 4721 becomes "004721".
        for (int i = len; i < CODE_DIGITS; ++i) {
            result.append('0');
        }
        result.append(otp);
        return result.toString();
    }

    public static long getSyncDeltaTime() {
        long syncDeltaTime = AndroidSecurityLib.getSecurityContext().getContext().getSharedPreferences("TotpQueryBuilder", Context.MODE_PRIVATE)
                .getLong(SYNC_DELTA_TIME_ATTR, Long.MAX_VALUE);
        // Long.MAX_VALUE is the default when no delta was ever stored. It is only logged and is
        // then returned to the caller unchanged.
        if (Long.MAX_VALUE == syncDeltaTime) {
            Timber.Forest.w("Time between client and server side is not synchronized. Can produce invalid TOTP. ");
        }
        return syncDeltaTime;
    }

    public static void setSyncDeltaTime(long syncDeltaTime) {
        // Uses the same preference file and key as getSyncDeltaTime. apply() updates the in-memory
        // value at once and writes to disk in the background.
        AndroidSecurityLib.getSecurityContext().getContext().getSharedPreferences("TotpQueryBuilder", Context.MODE_PRIVATE).edit().putLong(SYNC_DELTA_TIME_ATTR, syncDeltaTime).apply();
    }

    // The "10" prefix keeps leading zero bytes; its own byte is dropped afterwards
    private static byte[] hexStr2Bytes(String hex) {
        // With 16 hex digits the number starts with the positive byte 0x10, so toByteArray returns
        // nine bytes with no extra sign byte. Dropping the first byte leaves exactly the eight
        // counter bytes.
        byte[] bArray = new BigInteger("10" + hex, 16).toByteArray();
        byte[] ret = new byte[bArray.length - 1];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = bArray[i + 1];
        }
        return ret;
    }
}
