/*
 * Payment variant of the biometric check: start logs and opens the prompt at once through
 * authenticateForLoading, hosted by the controller's own OTPPaymentBiometrieFragment. On success
 * it hashes the access code taken from the AnrLib context on the UI thread and passes the hash to
 * onSuccess. Hashing failures and prompt errors other than the negative button or user
 * cancellation show an error dialog whose dismissal calls switchToMcode. onSuccess and
 * switchToMcode only log.
 */
package com.evvetia.commons.android.anrlib.otp;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvetia.anrlib.core.services.fingerprint.SystemNotAuthenticatedException;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

import timber.log.Timber;

public class OTPPaymentBiometrieController {
    private FragmentActivity activity;
    /**
     * Created in the constructor; it hosts the prompt and supplies the manager for the error
     * dialog.
     */
    private OTPPaymentBiometrieFragment otpBiometrieFragment;

    public OTPPaymentBiometrieController(final FragmentActivity activity) {
        this.activity = activity;
        this.otpBiometrieFragment = OTPPaymentBiometrieFragment.newInstance(this);
    }

    private void showErrorOtpBiometry(FragmentActivity activity) {
        // The dialog goes into the own fragment's parent manager, which throws if that fragment is
        // not attached, while the strings come from the activity.
        DialogHelper.showError(getFragment().getParentFragmentManager(),
                activity.getString(R.string.popup_error_title),
                activity.getString(R.string.otp_biometrie_issue),
                new AnrLibErrorCallback(activity, getFragment().getParentFragmentManager()) {
                    @Override
                    public void onDismiss() {
                        switchToMcode();
                    }
                });
    }

    /**
     * Shows the biometric prompt and, on success, computes the biometry hash of the access code.
     */
    public void openBiometryDialog() {
        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
        FingerprintManager fingerprintManager = authenticationManager.getFingerprintManager();

        // Unlike the other controller, no BiometricPromptParameter is built or passed here.
        fingerprintManager.authenticateForLoading(new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(final int errorCode,
                                              @NonNull final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // The negative button and user cancellation close quietly, and any other error
                // code shows the dialog.
                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        && errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                    showErrorOtpBiometry(activity);
                }
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull final BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                try {
                    // If the controller's fragment is not attached, requireActivity() throws and
                    // the outer catch only logs it, since the error dialog needs that fragment.
                    // Exceptions inside the runnable are not caught by it.
                    getFragment().requireActivity().runOnUiThread(() -> {
                        FingerprintManager mgr = new FingerprintManager();
                        String password =
                                AuthenticationManager.getInstance().getAnrLibContext().getCodeAcces();
                        String hash;
                        try {
                            hash = mgr.getBiometryHash(password);

                        } catch (final BadPaddingException | IllegalBlockSizeException e) {
                            Timber.e(e);
                            hash = null;
                        } catch (final SystemNotAuthenticatedException e) {
                            Timber.Forest.e(e, "User not authenticated since 300 seconds");
                            hash = null;
                        }
                        // Any hashing failure ends here with a null hash and the error dialog.
                        if (hash == null) {
                            showErrorOtpBiometry(activity);
                        } else {
                            onSuccess(hash);
                        }
                    });

                } catch (final Exception e) {
                    // The error dialog needs the fragment attached, so a detached one only logs.
                    if (getFragment().isAdded()) {
                        showErrorOtpBiometry(activity);
                    } else {
                        Timber.e(e);
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A biometric that is not recognised keeps the prompt open, and nothing else
                // happens here.
                super.onAuthenticationFailed();
            }
        }, getFragment());

    }

    public void start() {
        Timber.Forest.d("START");
        // Opens the prompt straight away, so calling start also begins authentication.
        openBiometryDialog();
    }

    public Fragment getFragment() {
        return otpBiometrieFragment;
    }

    public void onSuccess(String hash) {
        Timber.Forest.d("onSuccess");
    }

    public void switchToMcode() {
        Timber.Forest.d("switchToMcode");
    }
}
