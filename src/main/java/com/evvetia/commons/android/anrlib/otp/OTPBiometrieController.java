/*
 * Each openBiometryDialog call takes prompt texts from the activity and starts authentication on
 * the shared FingerprintManager from AuthenticationManager, with the caller's fragment as host;
 * cancel stops it. On success the work moves to the UI thread, where the current access code from
 * the AnrLib security context is hashed. A hash goes to onSuccess, and a missing hash leads to the
 * error dialog. The constructor creates the paired OTPBiometrieFragment and hands it this
 * controller, and getFragment returns that same instance.
 */
package com.evvetia.commons.android.anrlib.otp;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvetia.anrlib.core.AnrLib;
import com.evvetia.anrlib.core.services.fingerprint.BiometricPromptParameter;
import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import timber.log.Timber;

/**
 * Asks for biometric confirmation and then hashes the current access code. Every failure while the
 * fragment is attached shows an error dialog, and closing that dialog leads to switchToMcode(). The hooks gotoPrevious,
 * onSuccess, start and switchToMcode only log in this class.
 */
public class OTPBiometrieController {
    /**
     * Used only to look up the prompt's title, description and negative-button strings.
     */
    private FragmentActivity activity;
    /**
     * Created once in the constructor, so every getFragment call returns the same fragment.
     */
    private OTPBiometrieFragment otpBiometrieFragment;

    public OTPBiometrieController(final FragmentActivity activity) {
        this.activity = activity;
        this.otpBiometrieFragment = OTPBiometrieFragment.newInstance(this);
    }

    private void showErrorOtpBiometry(Fragment fragment) {
        // Needs the fragment attached, because both getString and getParentFragmentManager throw
        // IllegalStateException otherwise.
        DialogHelper.showError(fragment.getParentFragmentManager(),
                fragment.getString(R.string.popup_error_title),
                fragment.getString(R.string.otp_biometrie_issue),
                new AnrLibErrorCallback(fragment.getActivity(), fragment.getParentFragmentManager()) {
                    @Override
                    public void onDismiss() {
                        // Dismissing the error in any way ends in switchToMcode, so every failure
                        // path reaches the same hook.
                        switchToMcode();
                    }
                });
    }

    /**
     * Close BiometricPrompt if open.
     */
    public void cancel(){
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        FingerprintManager fingerprintManager = authenticationManager.getFingerprintManager();
        // With no FingerprintManager set, cancel does nothing.
        if (fingerprintManager != null) {
            fingerprintManager.cancelAuthentication();
        }
    }

    /**
     * Shows the biometric prompt and, on success, computes the biometry hash of the current access code.
     */
    public void openBiometryDialog(Fragment fragment) {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        FingerprintManager fingerprintManager = authenticationManager.getFingerprintManager();

        BiometricPromptParameter biometricParameter = new BiometricPromptParameter();
        biometricParameter.setTitle(activity.getString(R.string.biometric_prompt_sensitve_operation_title));
        biometricParameter.setDescription(activity.getString(R.string.biometric_prompt_sensitve_operation_desc));
        biometricParameter.setNegativeButtonText(activity.getString(R.string.biometric_prompt_sensitve_operation_negative_button));

        // The given fragment hosts the prompt and is the one later used for the error dialog.
        fingerprintManager.authenticate(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(final int errorCode,
                                              @NonNull final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Pressing the negative button or cancelling is taken as a choice and shows
                // nothing, while other codes, such as ERROR_LOCKOUT, show the error.
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                    showErrorOtpBiometry(fragment);
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull final BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                try {
                    // requireActivity throws when the fragment is detached, and the catch below
                    // handles that; exceptions thrown later inside the posted runnable are not
                    // caught by this try.
                    fragment.requireActivity().runOnUiThread(() -> {
                        FingerprintManager mgr = new FingerprintManager();
                        String password =
                                AnrLib.getSecurityContext().getCurrentAccessCode();
                        String hash;
                        try {
                            // Both kinds of crypto failure and missing authentication become a
                            // null hash, so the single check below handles them all.
                            hash = mgr.getBiometryHash(password);

                        } catch (final BadPaddingException | IllegalBlockSizeException e) {
                            Timber.e(e);
                            hash = null;
                        } catch (final SystemNotAuthenticatedException e) {
                            Timber.Forest.e(e, "User not authenticated since 300 seconds");
                            hash = null;
                        }
                        if (hash == null) {
                            showErrorOtpBiometry(fragment);
                        } else {
                            onSuccess(hash);
                        }
                    });

                } catch (final Exception e) {
                    // The error dialog needs an attached fragment, so a detached one only logs.
                    if (fragment.isAdded()) {
                        showErrorOtpBiometry(fragment);
                    } else {
                        Timber.e(e);
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A biometric that is not recognised leaves the prompt open for another try, and
                // nothing else happens here.
                super.onAuthenticationFailed();
            }
        }, fragment, biometricParameter);

    }

    public Fragment getFragment() {
        return otpBiometrieFragment;
    }

    public void gotoPrevious() {
        Timber.Forest.d("gotoPrevious");
    }

    /**
     * Receives the hash of the current access code and only logs it.
     */
    public void onSuccess(String hash) {
        Timber.Forest.d("onSuccess");
    }

    public void start() {
        Timber.Forest.d("START");
    }

    public void switchToMcode() {
        Timber.Forest.d("switchToMcode");
    }
}
