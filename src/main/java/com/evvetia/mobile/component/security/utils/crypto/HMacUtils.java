/*
 * Builds HMAC keys by concatenating Base32-decoded seeds with a challenge, computes HMACs through
 * the JCA Mac class, and Base64-encodes the result in signOperation.
 */
package com.evvetia.mobile.component.security.utils.crypto;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodec;

public class HMacUtils {

    public static byte[] HMac(String algorithm, byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        // The key bytes go to the Mac unchanged, and a new Mac is obtained on every call.
        SecretKeySpec signingKey = new SecretKeySpec(key, "RAW");
        mac.init(signingKey);
        return mac.doFinal(data);
    }

    /**
     * Joins arrays in argument order, skipping nulls; the first pass sizes the result so the
     * second can copy at running offsets.
     */
    private static byte[] bytesConcat(byte[]... args) {
        int size = 0;
        for (byte[] ba : args) {
            if (ba != null) {
                size += ba.length;
            }
        }
        byte[] ret = new byte[size];
        int i = 0;
        for (byte[] ba : args) {
            if (ba != null) {
                System.arraycopy(ba, 0, ret, i, ba.length);
                i += ba.length;
            }
        }
        return ret;
    }

    /**
     * Key material is server seed, then device seed, then challenge; a null server seed or
     * challenge is left out, while a null device_seed throws from toUpperCase.
     */
    public static byte[] getHmacKeyFromSeedDevice(String device_seed, byte[] challenge, String server_seed) {
        BaseNCodec codec = new Base32();
        byte[] client_seed = codec.decode(device_seed.toUpperCase());
        byte[] serv_seed = server_seed != null ? codec.decode(server_seed.toUpperCase()) : null;
        return bytesConcat(serv_seed, client_seed, challenge);
    }
    /**
     * For example HmacSHA256 yields 32 MAC bytes, which encode to 44 Base64 characters.
     */
    public static String signOperation(String algorithm, byte[] key, byte[] data) throws Exception {
        byte[] hmac = HMac(algorithm, key, data);
        return new String(Base64.encodeBase64(hmac));
    }
}
