/*
 * Derives an AES key and an HMAC-SHA256 key from one password and salt with PBKDF2, then encrypts
 * with AES-CBC under a fresh random IV and signs IV plus cipher text with the HMAC key. encrypt
 * and decrypt both go through the private mac helper, so the MAC covers the same bytes in the same
 * order on each side. decrypt checks that MAC before any decryption. CipherTextIvMac carries the
 * three byte arrays and converts them to and from the "iv:mac:cipherText" text form.
 */
package com.evvetia.mobile.component.security.utils.crypto;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Authenticated encryption: AES-CBC for confidentiality and an HMAC-SHA256 over IV and cipher
 * text for integrity, with both keys derived from a password by PBKDF2.
 */
public final class AesCbcWithIntegrity {

    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final String PBE_ALGORITHM = "PBKDF2WithHmacSHA1";
    /**
     * The derived keys depend on this count, so changing it makes data encrypted earlier
     * undecryptable with the same password.
     */
    private static final int PBE_ITERATION_COUNT = 10000;
    /**
     * One derivation yields 128 + 256 = 384 bits, which is 48 bytes: the first 16 bytes are the
     * AES key and the last 32 are the HMAC key.
     */
    private static final int AES_KEY_LENGTH_BITS = 128;
    private static final int HMAC_KEY_LENGTH_BITS = 256;
    /**
     * CBC needs an IV as long as the AES block, which is 16 bytes.
     */
    private static final int IV_LENGTH_BYTES = 16;
    /**
     * NO_WRAP keeps each part free of line breaks, and the Base64 alphabet has no ':', so the
     * separators in the text form stay unambiguous.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;

    private AesCbcWithIntegrity() {
    }

    /**
     * The AES key and the HMAC key.
     */
    public static class SecretKeys {

        private final SecretKey confidentialityKey;
        private final SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKey, SecretKey integrityKey) {
            this.confidentialityKey = confidentialityKey;
            this.integrityKey = integrityKey;
        }

        public SecretKey getConfidentialityKey() {
            return confidentialityKey;
        }

        public SecretKey getIntegrityKey() {
            return integrityKey;
        }
    }

    /**
     * Cipher text with its IV and MAC; its text form is "iv:mac:cipherText", each part Base64.
     */
    public static class CipherTextIvMac {

        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        public CipherTextIvMac(byte[] cipherText, byte[] iv, byte[] mac) {
            this.cipherText = cipherText;
            this.iv = iv;
            this.mac = mac;
        }

        public CipherTextIvMac(String base64IvMacCipherText) {
            // split drops trailing empty strings, so "a:b:" with an empty cipher text gives two
            // parts and is rejected just like four parts would be.
            String[] parts = base64IvMacCipherText.split(":");
            if (parts.length != 3) {
                throw new IllegalArgumentException("Cannot parse iv:mac:cipherText");
            }
            this.iv = Base64.decode(parts[0], BASE64_FLAGS);
            this.mac = Base64.decode(parts[1], BASE64_FLAGS);
            this.cipherText = Base64.decode(parts[2], BASE64_FLAGS);
        }

        @Override
        public String toString() {
            return Base64.encodeToString(iv, BASE64_FLAGS) + ":" + Base64.encodeToString(mac, BASE64_FLAGS) + ":"
                    + Base64.encodeToString(cipherText, BASE64_FLAGS);
        }
    }

    public static SecretKeys generateKeyFromPassword(String password, byte[] salt) throws GeneralSecurityException {
        // The same password and salt always give the same 48 bytes, so the salt must be kept to
        // derive the keys again.
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, PBE_ITERATION_COUNT,
                AES_KEY_LENGTH_BITS + HMAC_KEY_LENGTH_BITS);
        byte[] keyBytes = SecretKeyFactory.getInstance(PBE_ALGORITHM).generateSecret(keySpec).getEncoded();
        byte[] confidentialityKeyBytes = Arrays.copyOfRange(keyBytes, 0, AES_KEY_LENGTH_BITS / 8);
        byte[] integrityKeyBytes = Arrays.copyOfRange(keyBytes, AES_KEY_LENGTH_BITS / 8, keyBytes.length);
        return new SecretKeys(new SecretKeySpec(confidentialityKeyBytes, "AES"), new SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM));
    }

    public static CipherTextIvMac encrypt(byte[] plainText, SecretKeys secretKeys) throws GeneralSecurityException {
        // A new random IV on each call makes two encryptions of the same plain text under one key
        // produce different cipher text.
        byte[] iv = new byte[IV_LENGTH_BYTES];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(iv));
        // PKCS5 padding rounds up to a whole block: 20 bytes give 32 bytes of cipher text, and an
        // empty input gives 16.
        byte[] cipherText = cipher.doFinal(plainText);
        // The MAC is taken over the padded cipher text, not the plain text, so decrypt can check
        // it without decrypting.
        return new CipherTextIvMac(cipherText, iv, mac(iv, cipherText, secretKeys.getIntegrityKey()));
    }

    /**
     * Throws when the MAC does not match, before anything is decrypted.
     */
    public static byte[] decrypt(CipherTextIvMac civ, SecretKeys secretKeys) throws GeneralSecurityException {
        byte[] expectedMac = mac(civ.iv, civ.cipherText, secretKeys.getIntegrityKey());
        // isEqual compares the whole arrays, and a stored MAC of the wrong length also fails here.
        if (!MessageDigest.isEqual(expectedMac, civ.mac)) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKeys.getConfidentialityKey(), new IvParameterSpec(civ.iv));
        return cipher.doFinal(civ.cipherText);
    }

    /**
     * The IV goes in before the cipher text; swapping this order would make every stored MAC fail
     * to verify.
     */
    private static byte[] mac(byte[] iv, byte[] cipherText, SecretKey integrityKey) throws GeneralSecurityException {
        Mac hmac = Mac.getInstance(HMAC_ALGORITHM);
        hmac.init(integrityKey);
        hmac.update(iv);
        return hmac.doFinal(cipherText);
    }
}
