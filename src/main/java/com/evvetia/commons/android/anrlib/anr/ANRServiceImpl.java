/*
 * Produces time-based one-time codes and operation signatures for a user, and stores, reads or
 * clears that user's seed device, biometry hash and IV through a UserService obtained once at
 * construction. The code-generation methods fetch the seed device for an access code or uid
 * through getSeedDevice. They compute the time value as epoch seconds minus the caller's
 * timeDelta, then hand the material to a fresh TotpGenerationServiceImpl set to the algorithm from
 * getAlgorithm. Exceptions raised inside their try blocks are rethrown as RuntimeException. The
 * storage methods delegate to UserService, and only storeBiometryHash checks its arguments first.
 */
package com.evvetia.commons.android.anrlib.anr;

import android.content.Context;

import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.commons.android.anrlib.utils.ParameterUtils;
import com.evvetia.servau.commons.crypto.HMacHelper;
import com.evvetia.servau.commons.crypto.MCodeHelper;
import com.evvetia.servau.commons.totp.TotpGenerationService;
import com.evvetia.servau.commons.totp.impl.TotpGenerationServiceImpl;

import org.apache.commons.codec.binary.Base32;

/**
 * Responsable de la génération du OATH OTP
 *
 */
public class ANRServiceImpl implements ANRService {

    /**
     * Set once in the constructor and used by every storage method and by getSeedDevice; nothing
     * reassigns it.
     */
    private UserService userService;

    /**
     * Constructor
     *
     * @param applicationContext
     */
    public ANRServiceImpl(Context applicationContext) {
        userService = UserService.getInstance(applicationContext);
    }

    /**
     * Builds a new TotpGenerationServiceImpl on each call, so no generator state is shared between
     * codes; its crypto is set from getAlgorithm before it is returned.
     */
    private TotpGenerationService getTotpGeneratorService() {
        TotpGenerationServiceImpl totpGenerationService = new TotpGenerationServiceImpl();
        totpGenerationService.setCrypto(getAlgorithm());

        return totpGenerationService;
    }

    /**
     * generateOATHOTP
     *
     * @param baseSeed  : the server's info
     * @param timeDelta : difference betwen server time and user time
     */
    @Override
    public String generateOATHOTP(String baseSeed, long timeDelta) {
        // Time value in whole seconds: milliseconds are divided by 1000, truncating, and then the
        // server offset is subtracted. For example, 5,000,999 ms with timeDelta 30 gives 5000 - 30
        // = 4970.
        long ecartSecondes = System.currentTimeMillis() / 1000L - timeDelta;
        // The seed is upper-cased before Base32 decoding; this runs outside the try, so a null
        // baseSeed fails here without being wrapped.
        byte[] seedBytes = new Base32().decode(baseSeed.toUpperCase());
        try {
            return getTotpGeneratorService().generateTOTP(seedBytes, ecartSecondes);
        } catch (Exception e) {
            // Rethrown unchecked with the original as cause, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Cette méthode permet de construire un OTP TOTP
     * (un code à usage unique générer avec succès mais qui ne peut pas être brute force)
     *
     * @param seedDevice
     * @param mcode      (non haché)
     * @param timeDelta  : decalage entre l'horloge locale et
     * @return OTP
     */
    @Override
    public String generateSeedDeviceValidationTOTP(String seedDevice, String mcode, long timeDelta) {
        ParameterUtils.checkNullData(seedDevice, "seedDevice is null");
        ParameterUtils.checkNullData(mcode, "mcode is null");

        // The empty initial value is never returned: either the assignment in the try succeeds or
        // the catch throws.
        String totp = "";
        try {
            // Same seconds-minus-offset calculation as generateOATHOTP; this method takes the seed
            // device directly and passes null as the operation seed.
            long timeSinceInEpochInSec = (System.currentTimeMillis() / 1000) - timeDelta;

            //"HmacSHA256"
            totp = getTotpGeneratorService().generateTOTP(seedDevice, null, mcode, timeSinceInEpochInSec);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return totp;

    }

    /**
     * Cette méthode permet de construire un OTP TOTP
     * (un code à usage unique génere avec succès mais qui ne peut pas être brute force)
     *
     * @param accessCode
     * @param seedOperation
     * @param mcode         (non haché)
     * @return OTP
     */
    @Override
    public String generateTOTP(String accessCode, String seedOperation, String mcode, long timeDelta) {
        ParameterUtils.checkNullData(accessCode, "accessCode is null");
        ParameterUtils.checkNullData(mcode, "mcode is null");
        ParameterUtils.checkNullData(seedOperation, "seedOperation is null");

        String totp = "";

        try {
            // Unlike generateSeedDeviceValidationTOTP, the seed device comes from storage by
            // access code rather than from the caller.
            String seedDevice = getSeedDevice(accessCode);
            // This check sits inside the try, so anything it raises reaches the caller wrapped in
            // a RuntimeException, while the argument checks above are outside it.
            ParameterUtils.checkNullData(seedDevice, "seedDevice is null");
            long timeSinceInEpochInSec = (System.currentTimeMillis() / 1000) - timeDelta;
            //"HmacSHA256"
            totp = getTotpGeneratorService().generateTOTP(seedDevice, seedOperation, mcode, timeSinceInEpochInSec);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return totp;
    }

    /**
     * @param accessCode
     * @param mcode_uncipher
     * @param operation
     * @return
     */
    @Override
    public String getHMACSHA1AuthCode(String accessCode, String mcode_uncipher, byte[] operation) {
        ParameterUtils.checkNullData(accessCode, "accessCode is null");
        ParameterUtils.checkNullData(mcode_uncipher, "mcode is null");
        ParameterUtils.checkNullData(operation, "operation is null");


        try {
            String seedDevice = getSeedDevice(accessCode);
            ParameterUtils.checkNullData(seedDevice, "seed device is null");
            // Get PBKDF2 hashed MCode
            String hashedMCode = MCodeHelper.hashMCode(mcode_uncipher);
            // The key is derived from the stored seed device, no operation seed and the hashed
            // mcode; the null is cast to String to select that overload over the byte-array one.
            byte[] hmacKey = HMacHelper.getHmacKeyFromSeedDevice(seedDevice, (String) null, hashedMCode);

            // The operation bytes are signed with the derived key and the algorithm from
            // getAlgorithm.
            return HMacHelper.signOperation(getAlgorithm(), hmacKey, operation);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks all three arguments before passing them on to UserService.updateBiometryHash.
     */
    @Override
    public void storeBiometryHash(String accessCode, byte[] encriptedBiometryHash, byte[] IV) {
        ParameterUtils.checkNullData(accessCode, "accessCode is null");
        ParameterUtils.checkNullData(encriptedBiometryHash, "encryptedBiometryHash is null");
        ParameterUtils.checkNullData(IV, "IV is null");

        // User biometry TOPAZE
        userService.updateBiometryHash(accessCode, encriptedBiometryHash, IV);
    }

    /**
     * Overload keyed by uid with a byte-array operation seed: it derives an HMAC key from seed
     * device, operation seed and hashed mcode, then feeds that key to the byte-array generateTOTP,
     * whereas the String overload hands the seed strings to the generator.
     */
    @Override
    public String generateTOTP(String mcode, String uid, byte[] seedOperation, long timeDelta) {
        ParameterUtils.checkNullData(uid, "Missing uid!");
        ParameterUtils.checkNullData(seedOperation, "Missing seedOperation!");
        String totp = "";
        ParameterUtils.checkNullData(mcode, "Missing secret!");
        try {
            String seedDevice = getSeedDevice(uid);
            ParameterUtils.checkNullData(seedDevice, "Seed device not found!");
            // Get PBKDF2 hashed MCode
            String hashedMCode = MCodeHelper.hashMCode(mcode);
            // Get user HMAC key
            byte[] hmacKey = HMacHelper.getHmacKeyFromSeedDevice(seedDevice, seedOperation, hashedMCode);

            long timeSinceInEpochInSec = (System.currentTimeMillis() / 1000) - timeDelta;
            totp = getTotpGeneratorService().generateTOTP(hmacKey, timeSinceInEpochInSec);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return totp;
    }

    /**
     * Single source of the MAC algorithm name, shared by generator setup and operation signing.
     */
    private String getAlgorithm() {
        return "HmacSHA256";
    }


    @Override
    public void deleteBiometryHash(String accessCode) {
        // Passes null for both hash and IV; accessCode is not checked here.
        userService.updateBiometryHash(accessCode, null, null);
    }

    @Override
    public void deleteSeedDevice(String accessCode) {
        userService.updateSeedDevice(accessCode, null);
    }

    @Override
    public byte[] getBiometryHashCiphered(String accessCode) {
        return userService.getBiometryHashCiphered(accessCode);
    }

    @Override
    public byte[] getIV(String accessCode) {
        return userService.getBiometryIV(accessCode);
    }

    /**
     * Used by the generation methods to fetch the seed for an access code or uid; they pass its
     * result to checkNullData.
     */
    @Override
    public String getSeedDevice(String accessCode) {
        return userService.getSeedDevice(accessCode);
    }

    /**
     * @param uid
     * @return
     */
    @Override
    public boolean hasSeedDevice(String uid) {
        return userService.hasSeedDevice(uid);
    }

    /**
     * @param uid
     * @param seedDevice
     */
    @Override
    public void storeSeedDevice(String uid, String seedDevice) {
        // Writes through updateSeedDeviceLocal, whereas deleteSeedDevice calls updateSeedDevice.
        userService.updateSeedDeviceLocal(uid, seedDevice);
    }

    @Override
    public void storeUserNames(String uid, String usualName, String preUsedName) {
        userService.updateUserNames(uid, usualName, preUsedName);
    }
}
