/*
 * Starts a biometric prompt each time the fragment resumes and reports the outcome to a listener.
 * Success calls onAuthenticateForStrongBiometrySuccess and an error calls
 * onAuthenticateForStrongBiometryFailure, while a rejected attempt reports nothing. An optional
 * label is shown above the prompt area and hidden when absent. Unlike the other screens it extends
 * Fragment directly, so it has no title handling. There are two factories, one with the label and
 * one without.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CallFingerprintFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CallFingerprintFragment extends Fragment {
    //region Plage des propriétés
    private AuthenticateForStrongBiometryListener listener;
    private Context context;

    /**
     * Stays null unless the label factory is used; null hides the label view.
     */
    private String fragmentLabel = null;
    //endregion

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param listener
     * @return A new instance of fragment CallFingerprintFragment.
     */
    public static CallFingerprintFragment newInstance(AuthenticateForStrongBiometryListener listener) {
        CallFingerprintFragment fragment = new CallFingerprintFragment();
        // This factory leaves the label null, so the label view is hidden.
        fragment.listener = listener;
        return fragment;
    }

    //region Plage des implémentations
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_call_fingerprint);
        TextView fingerprintLabel = view.findViewById(R.id.fingerprint_box_label);
        // A non-null label, including an empty one, keeps the view visible.
        if (fragmentLabel != null) {
            fingerprintLabel.setText(fragmentLabel);
        } else {
            fingerprintLabel.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen starts a new prompt. This call passes
        // only the callback, with no host or prompt parameters.
        FingerprintManager fingerprintManager = AuthenticationManager.getInstance().getFingerprintManager();
        fingerprintManager.authenticate(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Any error is reported as a failure; the error code and message are not passed
                // on.
                listener.onAuthenticateForStrongBiometryFailure();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The listener is called with no null check, so both factories need a non-null
                // listener.
                listener.onAuthenticateForStrongBiometrySuccess();
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected attempt is ignored and the prompt stays open.
                super.onAuthenticationFailed();
            }
        });
    }
    //endregion

    //region Plage des méthodes publiques
    public static CallFingerprintFragment newInstance(AuthenticateForStrongBiometryListener listener, String fragmentLabel) {
        CallFingerprintFragment fragment = new CallFingerprintFragment();
        fragment.listener = listener;
        // Same as the first factory, plus the label shown in onCreateView.
        fragment.fragmentLabel = fragmentLabel;
        return fragment;
    }
    //endregion

    public interface AuthenticateForStrongBiometryListener extends Parcelable {
        void onAuthenticateForStrongBiometrySuccess();

        void onAuthenticateForStrongBiometryFailure();
    }
}
