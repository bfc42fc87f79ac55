/*
 * Drives the bank-card OTP step of enrollment, where the user types a six-character code and
 * either validates it or cancels. onCreateView inflates the themed layout, wires both buttons to
 * this fragment, caches the input and validate button, and stores BANK_CARD_OTP as the current
 * step in preferences. Android calls onCreateView before onActivityCreated, so the cached input
 * exists when the text watcher is attached there. Validate checks the code with
 * AuthenticationUtils.validateOtp and, if the stored step is still BANK_CARD_OTP, passes it to
 * validatePublicKey. Cancel revokes the enrollment unless the stored step is CONFIRMATION, then
 * disconnects.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.utils.ApplicationUtils;
import com.evvetia.commons.android.anrlib.utils.AuthenticationUtils;
import com.evvetia.commons.android.anrlib.utils.DialogHelper;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;

public class EnrollmentBankCardOtpFragment extends ANRFragment implements View.OnClickListener {

    /**
     * Both view references are assigned in onCreateView and are rebound each time the view is
     * recreated, because the instance is retained across configuration changes.
     */
    private EditText otp;
    private Button btnValidate;

    /**
     * Kept as a field so onDetach can dismiss a dialog that is still showing; it stays null until
     * the first successful validation click.
     */
    private ProgressDialog progressDialog;

    /**
     * Permet de retourner une EnrollmentBankCardOtpFragment
     *
     * @param eventBus
     * @return
     */
    public static ANRFragment newInstance(EventBus eventBus) {
        ANRFragment fragment = new EnrollmentBankCardOtpFragment();
        fragment.setEventBus(eventBus);
        // A retained instance keeps its fields and event bus across configuration changes, while
        // its views are still rebuilt.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupTitle(EnrollmentStep.BANK_CARD_OTP);

        otp.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only exact length is checked here, so any six characters enable the button:
                // "12345" gives the neutral background and a disabled button, "123456" the correct
                // background and an enabled button, and a seventh character disables it again.
                if (s.toString().length() == 6) {
                    otp.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    btnValidate.setEnabled(true);
                } else {
                    otp.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    btnValidate.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.enrollment_bank_card_otp_validate_button) {
            KeyboardUtils.hideKeyboard(getActivity());
            // validateOtp returns an error code: any positive value goes to showError, and zero or
            // below proceeds with the request.
            final int error = AuthenticationUtils.validateOtp(otp.getText().toString());
            if (error > 0) {
                showError(error);
            } else {
                progressDialog = DialogHelper.showLoadingDialog(getContext());

                // The stored step is reread at click time; if another step has been saved
                // meanwhile, the dialog opens and closes without logging or validating.
                if (getEnrollmentManager().getEnrollmentStepFromPreferences(getContext()).equals(EnrollmentStep.BANK_CARD_OTP)) {
                    AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_cb_code_otp_valider", null);
                    validatePublicKey(otp.getText().toString());
                }
                // Runs as soon as validatePublicKey returns, and also when the step guard failed.
                progressDialog.dismiss();

            }
        } else if (id == R.id.enrollment_bank_card_otp_cancel_button) {
            // Révocation de l'enrôlement si l'étape enregistrée n'est pas la confirmation
            if (!getEnrollmentManager().getEnrollmentStepFromPreferences(getContext()).equals(EnrollmentStep.CONFIRMATION))
                EnrollmentManager.sendRevokeEnrollmentRequest(getEnrollmentManager().getAnrLibContext(), true);
            // The abandonment event is logged on every cancel, whether or not a revoke request was
            // sent.
            AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_cb_code_otp_abandon", null);
            ApplicationUtils.disconnect(getActivity());
        }
    }

    /**
     * Permet de retourner une view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setupDisconnectButton();

        View view = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_bank_card_otp);
        view.findViewById(R.id.enrollment_bank_card_otp_validate_button).setOnClickListener(this);
        view.findViewById(R.id.enrollment_bank_card_otp_cancel_button).setOnClickListener(this);
        otp = view.findViewById(R.id.enrollment_bank_card_otp_input);
        btnValidate = view.findViewById(R.id.enrollment_bank_card_otp_validate_button);

        // Saving the step here is what lets the validate guard pass and the cancel branch send a
        // revoke.
        getEnrollmentManager().setEnrollmentStepIntoPreferences(getContext(), EnrollmentStep.BANK_CARD_OTP);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
