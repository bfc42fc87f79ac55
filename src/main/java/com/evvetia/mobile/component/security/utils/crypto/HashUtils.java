/*
 * Computes digests of byte arrays: digest picks a Bouncy Castle engine from the DigestAlgorithms
 * value or runs the in-class FNV-1a loops, longToBytes and an inline shift turn FNV results into
 * big-endian bytes, and md5 and sha1 stream the data through a JCA MessageDigest and return
 * lowercase hex.
 */
package com.evvetia.mobile.component.security.utils.crypto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.RIPEMD256Digest;
import org.bouncycastle.crypto.digests.RIPEMD320Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.TigerDigest;
import org.bouncycastle.crypto.digests.WhirlpoolDigest;

public class HashUtils {

    /**
     * Xors each byte, taken unsigned via & 0xff, into the hash and then multiplies; int overflow
     * wraps, so the result keeps the low 32 bits.
     */
    public static int FNV1a32(final byte[] data) {
        int hash = (int) 2166136261L;
        for (int i = 0; i < data.length; i++)
            hash = (hash ^ (data[i] & 0xff)) * 16777619;
        return hash;
    }

    /**
     * Same loop as FNV1a32 on a long, wrapping to the low 64 bits.
     */
    public static long FNV1a64(final byte[] data) {
        long hash = -3750763034362895579L;
        for (int i = 0; i < data.length; i++)
            hash = (hash ^ (data[i] & 0xff)) * 1099511628211L;
        return hash;
    }

    public static final char[] hexchars = "0123456789abcdef".toCharArray();
    /**
     * Each byte becomes two lowercase digits, high nibble first, so 0x0A gives "0a" and -1 gives
     * "ff".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexchars[v >>> 4];
            hexChars[j * 2 + 1] = hexchars[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] digest(DigestAlgorithms digestAlgorithm, byte[] data) {
        return digest(digestAlgorithm, data, 0, data.length);
    }

    /**
     * Reads the stream in 1024-byte chunks until read returns -1, and wraps any failure, including
     * an unknown algorithm name, in a RuntimeException.
     */
    private static String hash(String type, InputStream inputStream) {
        try {
            MessageDigest digest = MessageDigest.getInstance(type);
            int read;
            byte[] buffer = new byte[1024];
            while ((read = inputStream.read(buffer)) > -1) {
                digest.update(buffer, 0, read);
            }
            return bytesToHex(digest.digest());
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A null or unmatched algorithm falls through to the Whirlpool engine created first, because
     * equals on an enum constant is false for null.
     */
    public static byte[] digest(DigestAlgorithms digestAlgorithm, byte[] data, int offset, int len) {
        Digest digest = new WhirlpoolDigest();
        if (DigestAlgorithms.MD5.equals(digestAlgorithm))
            digest = new MD5Digest();
        else
        if (DigestAlgorithms.SHA1.equals(digestAlgorithm))
            digest = new SHA1Digest();
        else
        if (DigestAlgorithms.SHA256.equals(digestAlgorithm))
            digest = new SHA256Digest();
        else
        if (DigestAlgorithms.SHA512.equals(digestAlgorithm))
            digest = new SHA512Digest();
        else
        if (DigestAlgorithms.RIPEMD160.equals(digestAlgorithm))
            digest = new RIPEMD160Digest();
        else
        if (DigestAlgorithms.RIPEMD256.equals(digestAlgorithm))
            digest = new RIPEMD256Digest();
        else
        if (DigestAlgorithms.RIPEMD320.equals(digestAlgorithm))
            digest = new RIPEMD320Digest();
        else
        if (DigestAlgorithms.TIGER.equals(digestAlgorithm))
            digest = new TigerDigest();
        else
        if (DigestAlgorithms.WHIRLPOOL.equals(digestAlgorithm))
            digest = new WhirlpoolDigest();
        else
        if (DigestAlgorithms.FNV1A64.equals(digestAlgorithm))
            return longToBytes(FNV1a64(data));
        else
        if (DigestAlgorithms.FNV1A32.equals(digestAlgorithm)) {
            // Packs the int big-endian, so 0x01020304 becomes bytes 1, 2, 3, 4.
            int fnv = FNV1a32(data);
            return new byte[]{(byte)((fnv >> 24) & 0xFF), (byte)((fnv >> 16) & 0xFF), (byte)((fnv >> 8) & 0xFF), (byte)(fnv & 0xFF)};
        }


        // Only data from offset through offset+len-1 is hashed; the output length comes from the
        // chosen engine, for example 32 bytes for SHA256.
        digest.update(data, offset, len);
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);

        return result;
    }

    public enum DigestAlgorithms {
        MD5, SHA1, SHA256, SHA512,
        RIPEMD160, RIPEMD256, RIPEMD320,
        TIGER, WHIRLPOOL, FNV1A64, FNV1A32
    }

    public static byte[] longToBytes(long data)
    {
        byte[] op = new byte[8];

        for (int i = 0; i < 8; i++)
        {
            // Byte i takes bits 56-8i through 63-8i, giving big-endian order, so 1L becomes seven
            // zero bytes then 1.
            op[i] = (byte) ((data >> (56 - i * 8)) & 0xFF);
        }

        return op;
    }

    /**
     * JCA algorithm names are case-insensitive, so "md5" resolves; the result is 32 hex
     * characters.
     */
    public static String md5(byte[] data) {
        return hash("md5", new ByteArrayInputStream(data));
    }

    /**
     * Returns 40 hex characters, the 20-byte SHA-1 digest in hex.
     */
    public static String sha1(byte[] data) {
        return hash("sha1", new ByteArrayInputStream(data));
    }
}
