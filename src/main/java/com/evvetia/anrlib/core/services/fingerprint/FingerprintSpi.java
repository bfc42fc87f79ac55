package com.evvetia.anrlib.core.services.fingerprint;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Biometric operations behind one interface. DummyFingerprintService always reports no capability
 * and fails every authentication.
 */
public interface FingerprintSpi {

    boolean isCapable();

    boolean supportsCrypto();

    /**
     * Returns true when the enrolled biometrics changed since the detection key was created;
     * pGenerate replaces that key first.
     */
    boolean initFingerprintStatusChange(boolean pGenerate);

    /**
     * Throws SystemNotAuthenticatedException when the key needs a fresh user authentication before
     * it can encipher.
     */
    void updateBiometryHash(String pHash, Context context, String pUserId) throws BadPaddingException, IllegalBlockSizeException, SystemNotAuthenticatedException;

    String getBiometryHash(String pUserId) throws BadPaddingException, SystemNotAuthenticatedException;

    /**
     * Show the biometric prompt
     *
     * @param pListener listener
     */
    void doAuthenticate(BiometricPrompt.AuthenticationCallback pListener);

    /**
     * Show the biometric prompt
     *
     * @param pListener listener
     * @param pFragment fragment concerned
     */
    void doAuthenticate(BiometricPrompt.AuthenticationCallback pListener, Fragment pFragment);

    /**
     * Show the biometric prompt
     *
     * @param pListener listener
     * @param pFragment fragment concerned
     */
    void doAuthenticate(BiometricPrompt.AuthenticationCallback pListener, Fragment pFragment, BiometricPromptParameter pPromptParameter);

    /**
     * Show the biometric prompt
     *
     * @param pListener listener
     * @param pFragment fragment concerned
     */
    void doAuthenticateAndLoad(BiometricPrompt.AuthenticationCallback pListener, Fragment pFragment);


    void deleteBiometryHash(Context context, String pUserId);

    /**
     * Cancel the authentication in progress.
     */
    void cancel();
}
