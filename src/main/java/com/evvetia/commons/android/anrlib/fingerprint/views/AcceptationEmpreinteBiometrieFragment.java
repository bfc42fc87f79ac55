/*
 * Shows a terms-acceptance screen and runs biometric enrolment from it. Ticking the checkbox
 * reveals the confirmation block and starts a biometric prompt through the shared
 * FingerprintManager. Unticking hides the block and cancels the prompt. The prompt callbacks read
 * isAcceptationChecked, which the listener attached in onStart keeps in step with the box. What
 * they do depends on that flag: success while ticked logs an analytics event and calls
 * cb.onSuccess, and success while unticked shows an error and starts the prompt again. The back
 * button instead calls cb.onError.
 */
package com.evvetia.commons.android.anrlib.fingerprint.views;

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

import com.evvetia.anrlib.core.services.fingerprint.BiometricPromptParameter;
import com.evvetia.anrlib.core.services.fingerprint.FingerprintAuthenticationCallback;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.PDFUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AcceptationEmpreinteBiometrieFragment extends FingerprintFragment {

    private FingerprintAuthenticationCallback cb;
    private CheckBox acceptationChkBox;
    private LinearLayout layoutEmpreinte;
    /**
     * Mirrors the checkbox and is written only by the listener set in onStart. The prompt
     * callbacks read it when they fire, not when the prompt started, so they see any change the
     * user made in between.
     */
    private boolean isAcceptationChecked;

    /**
     * When true, onCreateView relabels the back button with the non_merci string.
     */
    private boolean showNoThanks;

    //region Plage des méthodes privées
    private void gestionEmpreinte(){

       // Fetched from the AuthenticationManager singleton on each call, so a prompt started again
       // from inside a callback uses the same manager as cancelFingerprint.
       FingerprintManager fingerprintManager =  AuthenticationManager.getInstance().getFingerprintManager();
        BiometricPromptParameter parameter = new BiometricPromptParameter();
        parameter.setTitle(getString(R.string.biometric_prompt_biometry_activation_title));
        parameter.setDescription(getString(R.string.biometric_prompt_biometry_activation_desc));
        parameter.setNegativeButtonText(getString(R.string.biometric_prompt_biometry_activation_negative_button));
        // Passes this fragment as the host together with the title, description and
        // negative-button text set just above.
        fingerprintManager.authenticate(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Timber.e("Fingerprint Authentication KO - Error(" + errString + ");");
                String message = null;
                // The dialog text depends on the box state when the error arrives. Unticked gives
                // the acceptance error and ticked gives the generic biometric issue message; both
                // go into the same error dialog.
                if(!isAcceptationChecked){
                    Timber.d("show CGU check error dialog");
                    message = getActivity().getString(R.string.acceptation_empreinte_error);
                }
                else {
                    Timber.e("Fingerprint Authentication KO - Error(" + errorCode + " " + errString + ");");
                    message = getActivity().getString(R.string.otp_biometrie_empreinte_issue);
                }

                // Shows a dialog with the common error title; null is passed as the last argument.
                DialogHelper.showError(getFragmentManager(), getActivity().getString(R.string.popin_error_title),
                        message, null
                );
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Success counts only if the box is still ticked at this moment; the analytics
                // event name marks a validated activation.
                if (isAcceptationChecked) {
                    AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_biometrie_activation_valider", null);
                    cb.onSuccess();
                } else {
                    Timber.e("show CGU check error dialog");
                    String message = getActivity().getString(R.string.acceptation_empreinte_error);

                    DialogHelper.showError(getFragmentManager(), getActivity().getString(R.string.popin_error_title),
                            message, null
                    );
                    // Starts the prompt again after the error dialog, so the user can tick the box
                    // and authenticate once more; this repeats for every success that arrives
                    // while unticked.
                    gestionEmpreinte(); //Rappel du BottomSheet
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected attempt does nothing here; the prompt stays open for another try.
                super.onAuthenticationFailed();

            }
        },this,parameter);
    }
    //endregion

    //region Plage des méthodes publiques
    public static AcceptationEmpreinteBiometrieFragment newInstance(EventBus eventBus, boolean showNoThanks, FingerprintAuthenticationCallback cb) {

        // The factory writes its arguments straight into fields, so the callback and the flag
        // exist only on this instance.
        AcceptationEmpreinteBiometrieFragment fragment = new AcceptationEmpreinteBiometrieFragment();
        fragment.setEventBus(eventBus);
        fragment.cb = cb;
        fragment.showNoThanks = showNoThanks;

        return fragment;
    }


    /**
     * Does nothing when no callback was given; otherwise it logs an abandon event and reports the
     * outcome as an error.
     */
    public void backClicked() {
        if (cb != null) {
            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_biometrie_activation_abandon", null);
            cb.onError();
        }
    }
    //endregion

    //region Plage des implémentations
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_acceptation_empreinte_biometrie);
        // The back button is always wired, unlike AcceptationEmpreinteFragment, which wires it
        // only when a callback exists.
        Button backBtn = view.findViewById(R.id.acceptation_empreinte_backBtn);
        if (showNoThanks) {
            backBtn.setText(R.string.non_merci);
        }
        backBtn.setOnClickListener(v -> backClicked());

        ConstraintLayout cguInfos = view.findViewById(R.id.cgu_informations);
        // Opens the biometry terms PDF from the information block.
        cguInfos.setOnClickListener(v -> PDFUtils.INSTANCE.openBiometryCguPdf(getActivity()));

        acceptationChkBox = view.findViewById(R.id.acceptation_empreinte_chkbox);
        // The checkbox label is built from an HTML string resource.
        acceptationChkBox.setText((Html.fromHtml(requireActivity().getString(R.string.fingerprint_checkbox_acceptation))));
        layoutEmpreinte = view.findViewById(R.id.acceptation_empreinte_valider_layout);
        // Hidden until the box is ticked; the listener set in onStart toggles it.
        layoutEmpreinte.setVisibility(View.GONE);

        setTitle(requireActivity().getString(R.string.anr_title_gerer_ma_securite),requireActivity().getString(R.string.acceptation_biometrie_title));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start no listener exists yet, so this reset fires nothing. On later starts
        // the previous listener is still attached, so unticking a ticked box runs its unticked
        // branch, which hides the block and cancels any open prompt.
        acceptationChkBox.setChecked(false);
        // Replaces the listener from any earlier onStart, so only one is ever active.
        acceptationChkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    //Bouton de confirmation et de retour affichés
                    isAcceptationChecked = isChecked;
                    if (isChecked) {
                        layoutEmpreinte.setVisibility(View.VISIBLE);
                        //Bloc d'appel du BottomSheet de l'empreinte
                        gestionEmpreinte();
                    } else {
                        layoutEmpreinte.setVisibility(View.GONE);

                        // Closes any prompt started by an earlier tick.
                        cancelFingerprint();

                    }
                }
        );
    }

    /**
     * Asks the shared manager to cancel the current authentication.
     */
    private void cancelFingerprint(){
        FingerprintManager fingerprintManager =  AuthenticationManager.getInstance().getFingerprintManager();
        fingerprintManager.cancelAuthentication();
    }
    //endregion
}
