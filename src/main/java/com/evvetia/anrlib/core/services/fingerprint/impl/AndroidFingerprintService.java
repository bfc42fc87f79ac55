/*
 * Implements FingerprintSpi with androidx BiometricPrompt and AES keys kept in the Android
 * keystore. A per-user biometry hash is encrypted with the key under KEY_ALIAS_BIOMETRY_HASH, and
 * the ciphertext and its IV are stored through UserService; reading deciphers them back with that
 * IV. A second key, under KEY_ALIAS_FINGERPRINT_CHANGE, is only used so that initialising a cipher
 * with it reveals whether enrolled biometrics changed. Prompts run on one shared single-thread
 * executor, and the latest prompt is kept so cancel can stop it. Key and cipher failures are
 * logged to Timber, Crashlytics and Firebase Analytics.
 */
package com.evvetia.anrlib.core.services.fingerprint.impl;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.evvetia.anrlib.core.R;
import com.evvetia.anrlib.core.services.fingerprint.BiometricPromptParameter;
import com.evvetia.anrlib.core.services.fingerprint.FingerprintSpi;
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.anrlib.core.services.user.impl.UserService;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import timber.log.Timber;

/**
 * API 23 is the level that introduced KeyGenParameterSpec and the keystore exceptions used in this
 * class.
 */
@TargetApi(23)
public class AndroidFingerprintService extends FingerprintManager.AuthenticationCallback implements FingerprintSpi {

    /**
     * Encrypts the stored biometry hash; generateKey gives this key a five-minute authentication
     * validity window.
     */
    private static final String KEY_ALIAS_BIOMETRY_HASH = "biometry_key";
    /**
     * Used only to detect biometric enrollment changes; generateKey makes this key require an
     * authentication for every use.
     */
    public static final String KEY_ALIAS_FINGERPRINT_CHANGE = "finger_change_key";
    /**
     * Values sent in the activation_failure_reason analytics parameter when cipher setup fails.
     */
    private static final String INITCIPHER_KEY_PERMANENTLY_INVALIDATE = "initcipher_key_permanently_invalidate";
    private static final String INITCIPHER_USER_NOT_AUTHENTICATED = "initcipher_user_not_authenticated";
    private static final String INITCIPHER_UNEXCEPTED = "initcipher_unexpected";
    /**
     * Provider name used both to load the keystore and to generate keys inside it.
     */
    public static final String ANDROID_KEY_STORE_TYPE = "AndroidKeyStore";

    //Launch BiometricPrompt
    private BiometricPrompt myBiometricPrompt = null;

    // Shared by every prompt shown by this service.
    private final Executor myExecutor = Executors.newSingleThreadExecutor();

    //Get biometric feature. use to Check if the biometric sensor is present!
    private BiometricManager biometricManager;

    /**
     * Used for resources, analytics and the UserService lookup in getBiometryHash;
     * updateBiometryHash and deleteBiometryHash use the context they are given instead.
     */
    private Context context;

    /**
     * The BiometricManager is created once here for isCapable, while the prompt path builds a
     * fresh one from the same context.
     */
    public AndroidFingerprintService(Context pContext) {
        context = pContext;
        biometricManager = BiometricManager.from(pContext);
    }

    /**
     * Init cipher method
     *
     * @param pMode cipher mode
     * @param pIv   initialization vector, used when deciphering
     * @return cipher, or null when it could not be initialized
     * @throws SystemNotAuthenticatedException when the user is not authenticated
     */
    private Cipher createCipher(final int pMode, final byte[] pIv) throws SystemNotAuthenticatedException {
        try {
            // Must match the key: generateKey's spec allows only CBC block mode and PKCS7 padding.
            final Cipher lCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            // Deciphering needs the IV saved at encryption time; in encrypt mode the cipher picks
            // a random IV, which callers read back with getIV().
            if (pMode == Cipher.DECRYPT_MODE && pIv != null) {
                lCipher.init(pMode, getSecretKey(KEY_ALIAS_BIOMETRY_HASH, false), new IvParameterSpec(pIv));
            } else {
                // getSecretKey with false creates the key when the alias is missing, so a first
                // encryption works without prior setup.
                lCipher.init(pMode, getSecretKey(KEY_ALIAS_BIOMETRY_HASH, false));
            }
            return lCipher;
        } catch (KeyPermanentlyInvalidatedException pE) {
            Timber.e(pE);
            FirebaseCrashlytics.getInstance().recordException(pE);
            sendFirebaseErrorNotification(INITCIPHER_KEY_PERMANENTLY_INVALIDATE);
        } catch (UserNotAuthenticatedException pE) {
            Timber.e(pE);
            FirebaseCrashlytics.getInstance().recordException(pE);
            throw new SystemNotAuthenticatedException();
        } catch (Exception pE) {
            Timber.e(pE);
            FirebaseCrashlytics.getInstance().recordException(pE);
            sendFirebaseErrorNotification(INITCIPHER_UNEXCEPTED);
        }
        return null;
    }

    private void sendFirebaseErrorNotification(String pErrorName) {
        // Firebase statistics
        Bundle bundle = new Bundle();
        bundle.putString("activation_failure_reason", pErrorName);
        AnalyticsUtils.getFirebaseAnalytics(context).logEvent("biometrie_echec_activation", bundle);
    }


    /**
     * @param pAlias String
     * @return SecretKey
     */
    private SecretKey generateKey(final String pAlias) {
        SecretKey lKeyStoreKey = null;
        final int lAfterTime;
        if (KEY_ALIAS_FINGERPRINT_CHANGE.equalsIgnoreCase(pAlias)) {
            // -1 means the key needs an authentication for each use, so it has no validity window.
            lAfterTime = -1; // Force fingerprint events
        } else {
            // 300 seconds: after any user authentication the key can be used for five minutes
            // without another one.
            lAfterTime = 5 * 60;
        }

        try {
            final KeyGenerator keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE_TYPE);
            // Keys that require user authentication are invalidated by default when new biometrics
            // are enrolled, which initFingerprintStatusChange relies on.
            keyGen.init(new KeyGenParameterSpec.Builder(pAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setUserAuthenticationValidityDurationSeconds(lAfterTime)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            // Generating under an alias that already exists replaces the previous key in the
            // keystore.
            lKeyStoreKey = keyGen.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            Timber.Forest.e(e, "Cannot generate key for Fingerprint change detection!");
            FirebaseCrashlytics.getInstance().recordException(e);
            lKeyStoreKey = null;
        }
        return lKeyStoreKey;
    }

    /**
     * @param pAlias         String
     * @param pGenerationKey boolean
     * @return SecretKey
     */
    private SecretKey getSecretKey(final String pAlias, final boolean pGenerationKey) {
        SecretKey lKeyStoreKey = null;

        try {
            final KeyStore lKeystore = KeyStore.getInstance(ANDROID_KEY_STORE_TYPE);
            // The Android keystore must be loaded with load(null) before use; no stream or
            // password applies.
            lKeystore.load(null);
            // true always makes a new key, discarding the one held under the alias.
            if (pGenerationKey) {
                lKeyStoreKey = generateKey(pAlias);
            } else {
                lKeyStoreKey = (SecretKey) lKeystore.getKey(pAlias, null);
                if (lKeyStoreKey == null) {
                    // Routes a missing alias to the catch below, which generates the key.
                    throw new UnrecoverableKeyException();
                }
            }
        } catch (UnrecoverableKeyException pE) {
            // Covers both a key that cannot be read and one that does not exist yet.
            lKeyStoreKey = generateKey(pAlias);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException pE) {
            Timber.Forest.e(pE, "Cannot generate key for Fingerprint change detection!");
            FirebaseCrashlytics.getInstance().recordException(pE);
            lKeyStoreKey = null;
        }
        return lKeyStoreKey;
    }

    @Override
    public void cancel() {
        // Only the prompt created by the latest doAuthenticate call is cancelled; before any
        // prompt this does nothing.
        if (null != myBiometricPrompt) {
            myBiometricPrompt.cancelAuthentication();
        }
    }


    @Override
    public boolean supportsCrypto() {
        return true;
    }

    @Override
    public void doAuthenticate(final BiometricPrompt.AuthenticationCallback pListener) {
        // With a null fragment, the four-argument overload calls onAuthenticationFailed once
        // biometrics are usable, so this overload never shows a prompt.
        doAuthenticate(pListener, null);
    }

    @Override
    public void doAuthenticateAndLoad(final BiometricPrompt.AuthenticationCallback pListener, final Fragment pFragment) {
        // Any exception from building or showing the prompt is reported to Crashlytics and turned
        // into an onAuthenticationFailed callback instead of reaching the caller.
        try {
            doAuthenticate(pListener, pFragment);
        } catch (Exception pE) {
            FirebaseCrashlytics.getInstance().recordException(pE);
            pListener.onAuthenticationFailed();
        }
    }

    /**
     * Decipher the biometry hash stored for the user.
     *
     * @param pUserId user id
     * @return the biometry hash, or null when none could be read
     */
    @Override
    public String getBiometryHash(final String pUserId) throws BadPaddingException, SystemNotAuthenticatedException {
        String lBiometryHash = null;
        final UserService lUserService = UserService.getInstance(context);
        final byte[] lBiometryIV = lUserService.getBiometryIV(pUserId);
        final byte[] lBiometryHashCiphered = lUserService.getBiometryHashCiphered(pUserId);
        // If either stored value is missing, null is returned without touching the keystore.
        if (lBiometryIV != null && lBiometryHashCiphered != null) {
            // Can throw SystemNotAuthenticatedException when the five-minute window has passed; a
            // null cipher makes doFinal throw, which the catch below turns into a null result.
            final Cipher lDecipher = createCipher(Cipher.DECRYPT_MODE, lBiometryIV);
            try {
                // Decoded with the platform default charset, the same one updateBiometryHash uses
                // to encode.
                lBiometryHash = new String(lDecipher.doFinal(lBiometryHashCiphered));
            } catch (Exception pE) {
                Timber.e(pE);
                FirebaseCrashlytics.getInstance().recordException(pE);
            }
        }
        return lBiometryHash;
    }

    /**
     * Returns true when the enrolled fingerprints changed since the key was created.
     */
    @Override
    public boolean initFingerprintStatusChange(final boolean pGenerate) {
        boolean fingerprintStatusChanged = false;

        try {
            // With false the existing key is reused, or created if missing; with true a fresh key
            // replaces it, which starts detection over from the current enrollment.
            final SecretKey lSecretKey = getSecretKey(KEY_ALIAS_FINGERPRINT_CHANGE, pGenerate);
            if(lSecretKey == null) {
                Timber.Forest.e("getSecretKey() for fingerprint detection return null !");
            } else {
                // Initialising in encrypt mode is enough to test the key; nothing is encrypted,
                // and an invalidated key makes init throw.
                final Cipher lCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                // If fingerprint are rebuild, init() will do an error !!!
                lCipher.init(Cipher.ENCRYPT_MODE, lSecretKey);
                Timber.Forest.d("Init cipher for fingerprint status succeed !");
            }

        } catch (KeyPermanentlyInvalidatedException pE) {
            // Only this exception counts as a change; any other failure, or a null key, returns
            // false.
            fingerprintStatusChanged = true;
            Bundle bundle = new Bundle();
            AnalyticsUtils.getFirebaseAnalytics(context).logEvent("biometrie_changement_empreinte", bundle);
            Timber.Forest.w(pE, "The fingerprint status is changed from last init cipher");
            FirebaseCrashlytics.getInstance().recordException(pE);

        } catch (Exception pE) {
            Timber.Forest.e(pE, "initFingerprintStatusChange() failed !");
            FirebaseCrashlytics.getInstance().recordException(pE);
        }
        return fingerprintStatusChanged;
    }

    @Override
    public boolean isCapable() {
        boolean canCheckBiometric = false;
        try {
            // Only strong biometrics count, matching the authenticators allowed in the prompt.
            canCheckBiometric = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
        } catch (SecurityException pE) {
            Timber.Forest.w(pE);
            FirebaseCrashlytics.getInstance().recordException(pE);
        }
        return canCheckBiometric;
    }

    @Override
    public void updateBiometryHash(final String pUserHash, final Context pContext, final String pLoginId) throws IllegalBlockSizeException, SystemNotAuthenticatedException, BadPaddingException {
        // A null cipher, such as after key invalidation, makes the method return without storing
        // anything; an expired authentication window throws instead.
        final Cipher lCipher = createCipher(Cipher.ENCRYPT_MODE, null);
        if(null != lCipher) {
            // getBytes uses the platform default charset; getBiometryHash decodes with the same
            // one.
            final byte[] lByte = lCipher.doFinal(pUserHash.getBytes());
            Date currentTime = new Date();
            // The IV must be stored with the ciphertext, since getBiometryHash needs it to
            // decipher.
            UserService.getInstance(pContext).updateBiometryHash(pLoginId, lByte, lCipher.getIV());
            // Records the update time in epoch milliseconds for this login id.
            UserService.getInstance(pContext).setLastHashUpdateTimeStamp(currentTime.getTime(), pLoginId);
        }
    }

    @Override
    public void doAuthenticate(BiometricPrompt.AuthenticationCallback pListeners, Fragment pFragment) {
        // Default title, description and negative button text come from the library's string
        // resources.
        BiometricPromptParameter promptParameter = new BiometricPromptParameter();
        promptParameter.setTitle(context.getResources().getString(R.string.biometric_prompt_title));
        promptParameter.setDescription(context.getResources().getString(R.string.biometric_prompt_description_authent));
        promptParameter.setNegativeButtonText(context.getResources().getString(R.string.biometric_prompt_negative_button));

        doAuthenticate(pListeners, null, pFragment, promptParameter);
    }

    @Override
    public void doAuthenticate(BiometricPrompt.AuthenticationCallback pListeners, Fragment pFragment, BiometricPromptParameter pPromptParameter) {
        doAuthenticate(pListeners, null, pFragment, pPromptParameter);
    }

    private void doAuthenticate(BiometricPrompt.AuthenticationCallback pListeners, BiometricPrompt.CryptoObject pCryptoObject, Fragment pFragment, BiometricPromptParameter pPromptParameter) {
        try {
            final BiometricManager lBiometricManager = BiometricManager.from(context);
            // Checked again before every prompt, with a manager built from the stored context.
            if (lBiometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_SUCCESS) {
                Timber.Forest.e("Biometric features unavailable.");
                return;
            }
            // BiometricPrompt needs a fragment host; without one the listener is told the attempt
            // failed.
            if (pFragment == null) {
                Timber.Forest.e("No fragment to show the biometric prompt.");
                pListeners.onAuthenticationFailed();
                return;
            }
            // One executor is shared by all calls. Listener callbacks run on its thread, not
            // the main thread.
            final Executor lExecutor = myExecutor;
            pFragment.getContext().setTheme(R.style.Theme_AppCompat_DayNight);
            BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(pPromptParameter.getTitle());

            promptInfoBuilder.setDescription(pPromptParameter.getDescription());
            // A negative button text is required when only biometric authenticators are allowed.
            promptInfoBuilder.setNegativeButtonText(pPromptParameter.getNegativeButtonText());
            promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);
            // Asks for an explicit user confirmation after a passive biometric such as face
            // recognition.
            promptInfoBuilder.setConfirmationRequired(true);

            final BiometricPrompt.PromptInfo lPInfo = promptInfoBuilder.build();

            // Stored so cancel can reach it; listener callbacks arrive on myExecutor's background
            // thread, so UI work in them must be posted to the main thread.
            myBiometricPrompt = new BiometricPrompt(pFragment, lExecutor, pListeners);
            myBiometricPrompt.authenticate(lPInfo);
        } catch (SecurityException pE) {
            Timber.e(pE);
            FirebaseCrashlytics.getInstance().recordException(pE);
            pListeners.onAuthenticationFailed();
        }
    }

    @Override
    public void deleteBiometryHash(Context pContext, final String pLoginId) {
        UserService.getInstance(pContext).deleteBiometryHash(pLoginId);
    }
}
