/*
 * Screen for accepting the biometric terms and then activating biometrics. onCreateView builds the
 * layout with the validation area hidden. onStart unticks the checkbox and registers a listener:
 * ticking it reveals the area and starts a biometric prompt, and unticking hides the area and
 * cancels the prompt. When the prompt succeeds with the box ticked, the screen stores a biometric
 * hash in the enrolment context, writes two preference flags for the current access code and moves
 * the enrolment on. Errors end in a dialog. isAcceptationChecked mirrors the checkbox for the
 * prompt callbacks, which run later.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.anrlib.core.services.fingerprint.BiometricPromptParameter;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.PDFUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.security.AndroidSecurityLib;
import com.evvetia.servau.commons.crypto.BiometryHashHelper;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BiometryActivationFragment extends ANRFragment {

    private CheckBox acceptationChkBox;
    /**
     * Written only by the checkbox listener and read inside the prompt callbacks.
     */
    private boolean isAcceptationChecked;
    private LinearLayout layoutEmpreinte;

    private void gestionEmpreinte() {
        // There is no null check, so a fingerprint manager must exist before the box is ticked.
        final FingerprintManager fingerprintManager = AuthenticationManager.getInstance().getFingerprintManager();
        BiometricPromptParameter biometricPromptParameter = new BiometricPromptParameter();
        biometricPromptParameter.setTitle(getString(R.string.biometric_prompt_biometry_activation_title));
        biometricPromptParameter.setDescription(getString(R.string.biometric_prompt_biometry_activation_desc));
        biometricPromptParameter.setNegativeButtonText(getString(R.string.biometric_prompt_biometry_activation_negative_button));
        fingerprintManager.authenticate(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                String message;
                // If the box is no longer ticked when the error arrives, the dialog reports the
                // missing acceptance instead of a biometric problem.
                if (!isAcceptationChecked) {
                    Timber.Forest.d("show CGU check error dialog");
                    message = getActivity().getString(R.string.acceptation_empreinte_error);
                } else {
                    Timber.Forest.e("Fingerprint Authentication KO - Error(" + errString + ");");
                    message = getActivity().getString(R.string.otp_biometrie_empreinte_issue);
                }
                DialogHelper.showError(getFragmentManager(), getActivity().getString(R.string.popin_error_title), message, null);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                if (isAcceptationChecked) {
                    // The steps inside the try run in order. An exception from hash generation,
                    // the preferences or the next step ends in the generic biometric error dialog.
                    try {
                        getEnrollmentManager().getAnrLibContext().setHashBiometrique(
                                BiometryHashHelper.generateHash(null));

                        // Each key ends with the current access code, so each access code keeps
                        // its own flags. Example: access code X gives the keys biometry_popup_X
                        // and biometry_reset_X.
                        SharedPreferences preferences = getContext().getSharedPreferences("biometry_preferences", Context.MODE_PRIVATE);
                        preferences.edit().putBoolean("biometry_popup_" + AndroidSecurityLib.getSecurityContext().getCurrentAccessCode(), true).apply();
                        preferences.edit().putBoolean("biometry_reset_" + AndroidSecurityLib.getSecurityContext().getCurrentAccessCode(), true).apply();

                        // If another device is already enrolled, bank-card mode validates with the
                        // stored mcode and true, and other modes call validateEnrollmentByEnroll.
                        // Otherwise goToMcode decides the next step.
                        if (EnrollmentManager.isOtherDeviceEnrolled()) {
                            if (EnrollmentMode.BANKCARD.equals(getEnrollmentManager().getAnrLibContext().getEnrollmentMode())) {
                                validateEnrollment(getEnrollmentManager().getAnrLibContext().getMcode(), true);
                            } else {
                                getEnrollmentManager().validateEnrollmentByEnroll();
                            }
                        } else {
                            goToMcode();
                        }

                    } catch (Exception e) {
                        Timber.Forest.e(e, "Biometry activation KO");
                        DialogHelper.showError(getFragmentManager(), getActivity().getString(R.string.popin_error_title),
                                getActivity().getString(R.string.otp_biometrie_empreinte_issue), null);
                    }
                } else {
                    // The prompt succeeded but the box is unticked. The screen shows the
                    // acceptance error and starts a new prompt at once.
                    Timber.Forest.d("show CGU check error dialog");
                    String message = getActivity().getString(R.string.acceptation_empreinte_error);
                    DialogHelper.showError(getFragmentManager(), getActivity().getString(R.string.popin_error_title), message, null);
                    gestionEmpreinte();

                }

            }

            @Override
            public void onAuthenticationFailed() {
                // A single unrecognised attempt only calls super, and the BiometricPrompt stays
                // open so the user can try again.
                super.onAuthenticationFailed();
            }
        }, this, biometricPromptParameter);
    }

    /**
     * Bank-card mode validates the stored mcode with false. Every other mode moves on to the
     * SECURITY_CODE step.
     */
    private void goToMcode() {
        if (EnrollmentMode.BANKCARD.equals(getEnrollmentManager().getAnrLibContext().getEnrollmentMode())) {
            getEnrollmentManager().validateEnrollment(getEnrollmentManager().getAnrLibContext().getMcode(), false);
        } else {
            getEnrollmentManager().showStep(EnrollmentStep.SECURITY_CODE);
        }
    }

    public static ANRFragment newInstance(EventBus eventBus) {
        BiometryActivationFragment result = new BiometryActivationFragment();

        // Event bus
        result.setEventBus(eventBus);
        // The fragment instance survives configuration changes, so isAcceptationChecked keeps its
        // value while the view is rebuilt.
        result.setRetainInstance(true);
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container,
                R.style.AnrLibTheme, R.layout.fragment_acceptation_empreinte_biometrie);

        Button retour = view.findViewById(R.id.acceptation_empreinte_backBtn);
        retour.setOnClickListener(v -> backClicked());

        // CGU Informations
        ConstraintLayout bloc = (ConstraintLayout) view.findViewById(R.id.cgu_informations);
        bloc.setOnClickListener(v -> PDFUtils.INSTANCE.openBiometryCguPdf(getActivity()));

        layoutEmpreinte = (LinearLayout) view.findViewById(R.id.acceptation_empreinte_valider_layout);
        // The validation area stays hidden until the checkbox is ticked.
        layoutEmpreinte.setVisibility((View.GONE));

        acceptationChkBox = (CheckBox) view.findViewById(R.id.acceptation_empreinte_chkbox);
        // The label comes from an HTML string resource, which is parsed into styled text.
        acceptationChkBox.setText(Html.fromHtml(requireActivity().getString(R.string.fingerprint_checkbox_acceptation)));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets acceptance on each start. The listener below is not yet attached for this call,
        // but one set by an earlier onStart on the same view would still react.
        acceptationChkBox.setChecked(false);
        acceptationChkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            BiometryActivationFragment.this.isAcceptationChecked = isChecked;
            if (isChecked) {
                layoutEmpreinte.setVisibility(View.VISIBLE);
                gestionEmpreinte();
            } else {
                layoutEmpreinte.setVisibility(View.GONE);
                cancelFingerprint();
            }
        });
    }

    private void cancelFingerprint() {
        FingerprintManager fingerprintManager = AuthenticationManager.getInstance().getFingerprintManager();
        // Like gestionEmpreinte, this uses the manager with no null check.
        fingerprintManager.cancelAuthentication();
    }

    public void backClicked() {
        // Back returns the enrolment to the BIOMETRY_PRESENTATION step.
        getEnrollmentManager().showStep(EnrollmentStep.BIOMETRY_PRESENTATION);
    }
}
