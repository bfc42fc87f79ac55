/*
 * Asks for a five-character mcode twice during bank-card enrollment. onCreateView binds the views,
 * wires the validate button to this fragment and stores BANK_CARD_MCODE as the current step. The
 * watchers added in onActivityCreated enable the button only once both fields hold exactly five
 * characters, and hide the error text after every edit. onClick validates the pair, shows any
 * error inline, and passes the code to customiseMcode only while the stored step is still
 * BANK_CARD_MCODE.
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

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.utils.AuthenticationUtils;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.androidloggerlib.utils.AnalyticsUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class EnrollmentBankCardMcodeFragment extends ANRFragment implements View.OnClickListener {

    /**
     * These views are bound in onCreateView, which runs before onActivityCreated attaches the
     * watchers, so they are set by then.
     */
    private EditText mcode;
    private EditText mcodeConfirmation;
    private Button btnValidate;
    private TextView errorTextView;

    public static EnrollmentBankCardMcodeFragment newInstance(EventBus eventBus) {
        EnrollmentBankCardMcodeFragment enrollmentBankCardPwd = new EnrollmentBankCardMcodeFragment();
        enrollmentBankCardPwd.setEventBus(eventBus);
        enrollmentBankCardPwd.setRetainInstance(true);
        return enrollmentBankCardPwd;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View fragmentView = StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, R.layout.fragment_enrollment_bank_card_mcode);

        setupDisconnectButton();

        final EnrollmentStep currentStep = EnrollmentStep.BANK_CARD_MCODE;

        setupTitle(currentStep);

        // The listener is attached through a separate lookup before btnValidate is assigned; it is
        // the same view, so onClick receives its taps.
        fragmentView.findViewById(R.id.bank_card_enrollment_mcode_validate_button).setOnClickListener(this);

        mcode = fragmentView.findViewById(R.id.bank_card_enrollment_mcode_input);
        mcodeConfirmation = fragmentView.findViewById(R.id.bank_card_enrollment_mcode_confirmation_input);
        btnValidate = fragmentView.findViewById(R.id.bank_card_enrollment_mcode_validate_button);
        errorTextView = fragmentView.findViewById(R.id.bank_card_enrollment_mcode_confirmation_error);

        // Written here and checked again in onClick before the code is submitted.
        getEnrollmentManager().setEnrollmentStepIntoPreferences(getContext(),currentStep);

        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabling needs both lengths at 5. If this field reaches 5 while the confirmation
                // holds 3, only the background changes; deleting one character from 5 disables the
                // button again.
                if (editable.toString().length() == 5) {
                    mcode.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    if (mcode.length()==5 && mcodeConfirmation.length()==5) {
                        btnValidate.setEnabled(true);
                    }
                } else {
                    mcode.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    btnValidate.setEnabled(false);
                }
                // Runs on every change, so any earlier mismatch message disappears as soon as the
                // user edits.
                errorTextView.setVisibility(View.GONE);
            }
        });

        mcodeConfirmation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the first watcher, with the roles of the two fields swapped.
                if (editable.toString().length() == 5) {
                    mcodeConfirmation.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_correct));
                    if (mcode.length()==5 && mcodeConfirmation.length()==5) {
                        btnValidate.setEnabled(true);
                    }
                } else {
                    mcodeConfirmation.setBackground(getResources().getDrawable(R.drawable.anr_bg_input_neutral));
                    btnValidate.setEnabled(false);
                }
                errorTextView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.bank_card_enrollment_mcode_validate_button) {
            KeyboardUtils.hideKeyboard(this.getActivity());

            // Returns a string resource id when the two codes fail the check, and zero or less
            // when they pass; a positive id is turned into text for the inline error.
            int errorMessage = AuthenticationUtils.validateMcode(mcode.getText().toString(), mcodeConfirmation.getText().toString());

            if (errorMessage > 0) {

                showErrorMessage(getString(errorMessage));

            } else {

                //on va vérifier qu'on est bien sur cette étape CB MCODE avant de passer au soumettre de la finalisation de l'enrôlement
                EnrollmentStep currentStepFromPreferences = getEnrollmentManager().getEnrollmentStepFromPreferences(getContext());
                // If preferences hold any other step, the click only hides the keyboard and
                // submits nothing.
                if (currentStepFromPreferences.equals(EnrollmentStep.BANK_CARD_MCODE)) {
                    AnalyticsUtils.getFirebaseAnalytics(getContext()).logEvent("enrolement_cb_mcode_valider", null);
                    customiseMcode(mcode.getText().toString());
                }

            }
        }

    }

    private void showErrorMessage (String errorMessage) {
        // The error view is made visible here and hidden again by either watcher on the next edit.
        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(errorMessage);
    }
}
