/*
 * Declares the one-time code generation and the per-access-code secret storage that enrollment and
 * authentication call into: the seed device, the ciphered biometry hash with its IV, and user
 * names.
 */
package com.evvetia.commons.android.anrlib.anr;

/**
 * OATH codes of this device and the secrets (seed, biometry hash) kept for each access code.
 */
public interface ANRService {
    String generateOATHOTP(String baseSeed, long timeDelta);

    String generateSeedDeviceValidationTOTP(String seedDevice, String mcode, long timeDelta);

    String generateTOTP(String accessCode, String seedOperation, String mcode, long timeDelta);

    String getHMACSHA1AuthCode(String accessCode, String mcode_uncipher, byte[] operation);

    /**
     * The IV stored with the hash is read back by getIV for the same access code.
     */
    void storeBiometryHash(String accessCode, byte[] encriptedBiometryHash, byte[] IV);

    /**
     * Overload of generateTOTP that takes the seed as bytes and a uid, with mcode first.
     */
    String generateTOTP(String mcode, String uid, byte[] seedOperation, long timeDelta);

    void deleteBiometryHash(String accessCode);

    void deleteSeedDevice(String accessCode);

    byte[] getBiometryHashCiphered(String accessCode);

    byte[] getIV(String accessCode);

    String getSeedDevice(String accessCode);

    boolean hasSeedDevice(String uid);

    void storeSeedDevice(String uid, String seedDevice);

    void storeUserNames(String uid, String usualName, String preUsedName);

}
