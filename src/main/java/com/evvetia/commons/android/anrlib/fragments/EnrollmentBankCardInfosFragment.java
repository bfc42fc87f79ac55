/*
 * Collects the bank card number during enrollment and moves the flow on once it is valid.
 * onCreateView inflates the view, records BANK_CARD_INFORMATION as the current step in preferences
 * and wires the buttons; onActivityCreated then enables validation only while exactly eight
 * characters are entered. Validation checks the number, then either stores it and shows the
 * biometry presentation step, or finalises enrollment directly. Cancel revokes the enrollment
 * unless the stored step is CONFIRMATION, then disconnects.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetia.anrlib.core.utils.fingerprint.FingerprintUtils;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.AuthenticationUtils;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;
import com.evvetia.mobile.component.ui.views.buttons.SimpleClickButton;

import org.greenrobot.eventbus.EventBus;

public class EnrollmentBankCardInfosFragment extends ANRFragment {

    /**
     * Views bound in onCreateView and read by the watcher and the click handlers.
     */
    private EditText bankCardNumber;
    private SimpleClickButton btnValidate;
    private Button btnCancel;

    /**
     * Retained, so the view references are rebound on each onCreateView call.
     */
    public static EnrollmentBankCardInfosFragment newInstance(EventBus eventBus) {
        EnrollmentBankCardInfosFragment enrollmentBankCardInfos = new EnrollmentBankCardInfosFragment();
        enrollmentBankCardInfos.setEventBus(eventBus);
        enrollmentBankCardInfos.setRetainInstance(true);
        return enrollmentBankCardInfos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View fragmentView = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_bank_card_infos);

        EnrollmentStep currentStep = EnrollmentStep.BANK_CARD_INFORMATION;

        setupTitle(currentStep);

        bankCardNumber = fragmentView.findViewById(R.id.enrollment_bank_card_infos_input);
        btnValidate = fragmentView.findViewById(R.id.enrollment_bank_card_infos_validate_button);
        btnCancel = fragmentView.findViewById(R.id.enrollment_bank_card_infos_cancel_button);
        handleButtons();

        TextView bankCardInformationTxt1 = fragmentView.findViewById(R.id.enrollment_bank_card_infos_text1);
        bankCardInformationTxt1.setText(R.string.bank_card_infos_text1);

        // The stored step is what the cancel handler checks later.
        getEnrollmentManager().setEnrollmentStepIntoPreferences(getContext(),currentStep);

        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView, so the field is already bound. For example, 7
        // characters leave the neutral background and a disabled button, 8 give the correct
        // background and enable it, and 9 disable it again.
        bankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 8) {
                    bankCardNumber.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    btnValidate.setEnabled(true);
                    btnValidate.resetClick();
                } else {
                    bankCardNumber.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    btnValidate.setEnabled(false);
                }
            }
        });
    }

    /**
     * Static, with the fragment passed explicitly; it acts only while the button reports its click
     * as enabled.
     */
    static void onValidateClick(EnrollmentBankCardInfosFragment fragment, View view) {
        if (fragment.btnValidate.isClickEnable()) {
            KeyboardUtils.hideKeyboard(fragment.getActivity());

            // A positive result is a string resource id for the error; zero or less means the
            // number passed.
            int errorMessage = AuthenticationUtils.validateCardNumber(fragment.bankCardNumber.getText().toString());

            if (errorMessage > 0) {
                fragment.showError(errorMessage);

            } else {
                AnalyticsUtils.getFirebaseAnalytics(fragment.getContext()).logEvent("enrolement_cb_numero_valider", null);

                // The null-context test comes first, so the eligibility and fingerprint checks
                // never run without a context.
                if (fragment.getContext() != null && ApplicationUtils.isEligibleFluidification(fragment.getContext()) && FingerprintUtils.getFingerprintSpi(fragment.getContext()).isCapable()) {
                    // On stocke le numéro de carte sur la classe et on déplace l'utilisateur sur l'étape de présentation de la biométrie
                    fragment.getEnrollmentManager().getAnrLibContext().setMcode(fragment.bankCardNumber.getText().toString());
                    fragment.getEnrollmentManager().showStep(EnrollmentStep.BIOMETRY_PRESENTATION);
                } else {
                    // Validation de l'enrolement
                    fragment.validateEnrollment(fragment.bankCardNumber.getText().toString(), EnrollmentManager.isOtherDeviceEnrolled());
                }
            }
        }
    }

    private void handleButtons() {
        btnValidate.setOnClickListener(new FragmentClickListener(this, 1));

        btnCancel.setOnClickListener(view -> {

            // For example, a stored step of BANK_CARD_INFORMATION sends the revoke request, while
            // CONFIRMATION skips it; in both cases the event is logged and the user is
            // disconnected.
            EnrollmentStep currentStepFromPreferences = getEnrollmentManager().getEnrollmentStepFromPreferences(getContext());
            if (!currentStepFromPreferences.equals(EnrollmentStep.CONFIRMATION)) {
                EnrollmentManager.sendRevokeEnrollmentRequest(getEnrollmentManager().getAnrLibContext(), true);
            }

            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_cb_numero_abandon", null);
            ApplicationUtils.disconnect(EnrollmentBankCardInfosFragment.this.getActivity());
        });
    }
}
