/*
 * Implements FingerprintSpi with no biometric support: it reports no capability or crypto support,
 * stores and returns nothing, and answers every authentication request by calling
 * onAuthenticationFailed synchronously on the caller's thread, without showing a prompt.
 */
package com.evvetia.anrlib.core.services.fingerprint.impl;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.evvetia.anrlib.core.services.fingerprint.BiometricPromptParameter;
import com.evvetia.anrlib.core.services.fingerprint.FingerprintSpi;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public class DummyFingerprintService implements FingerprintSpi  {


    @Override
    public boolean isCapable() {
        // false lets callers skip biometric flows entirely with this implementation.
        return false;
    }

    @Override
    public boolean supportsCrypto() {
        return false;
    }

    @Override
    public boolean initFingerprintStatusChange(boolean pGenerate) {
        // Never reports an enrollment change, since no key exists to invalidate.
        return false;
    }

    @Override
    public void updateBiometryHash(String pHash, Context context, String pUserId) throws BadPaddingException, IllegalBlockSizeException {}

    @Override
    public String getBiometryHash(String pUserId) {
        // Same result AndroidFingerprintService gives when nothing is stored for the user.
        return null;
    }

    @Override
    public void doAuthenticate(BiometricPrompt.AuthenticationCallback pListener) {
        pListener.onAuthenticationFailed();
    }

    @Override
    public void doAuthenticate(BiometricPrompt.AuthenticationCallback pListener, Fragment pFragment) {
        pListener.onAuthenticationFailed();
    }

    @Override
    public void doAuthenticate(BiometricPrompt.AuthenticationCallback pListener, Fragment pFragment, BiometricPromptParameter pPromptParameter) {
        pListener.onAuthenticationFailed();
    }

    @Override
    public void doAuthenticateAndLoad(BiometricPrompt.AuthenticationCallback pListener, Fragment pFragment) {
        pListener.onAuthenticationFailed();
    }

    @Override
    public void deleteBiometryHash(Context context, String pUserId) {}

    @Override
    public void cancel() {}
}
