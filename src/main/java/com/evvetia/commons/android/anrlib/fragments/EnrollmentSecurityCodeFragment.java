/*
 * Collects a 5-character mobile security code. In fingerprint-reset mode it collects either that
 * code or a password, chosen with radio buttons. onCreateView picks the layout from
 * isResetFingerprint. onActivityCreated binds the views, sets the title and instructions, and
 * attaches watchers that enable the validate button. A validate click is throttled through
 * lastClickTime and sent to validateAndNext or validatePasswordAndNext. The input goes to the
 * UICallback when one was given, otherwise to validateEnrollment. One factory stores an error
 * message in static fields, which the next onActivityCreated shows once.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvetia.anrlib.core.model.EnrollmentMode;
import com.evvetia.commons.android.anrlib.AnrLibError;
import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep;
import com.evvetia.commons.android.anrlib.dialog.TooltipErrorUtil;
import com.evvetia.commons.android.anrlib.otp.OTPOperation;
import com.evvetia.commons.android.anrlib.utils.KeyboardUtils;
import com.evvetia.commons.android.anrlib.utils.StyleUtils;
import com.evvetia.mobile.component.ui.views.InfoBoxView;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Fragment displaying mobile OTP code
 */
public class EnrollmentSecurityCodeFragment extends ANRFragment implements View.OnClickListener {

    /**
     * The code watcher enables validation only at exactly this length; trimmed input shorter than
     * this is rejected in validateAndNext.
     */
    private static final int MCODE_LENGTH = 5;
    /**
     * The password watcher enables validation from this length upward.
     */
    private static final int PASSWORD_MIN_LENGTH = 8;
    /**
     * Set only through the four-argument factory, before onCreateView reads it to choose the
     * layout, title and extra password controls.
     */
    private boolean isResetFingerprint = false;
    /**
     * Switched by the radio group listener; decides which validation a validate click runs.
     */
    private boolean currentModeIsPassword = false;

    /**
     * Static, so it is shared by all instances: the error factory sets it and onActivityCreated
     * consumes it once.
     */
    private static String error;
    private static boolean isErrorMessageShown;

    /**
     * When not blank, replaces the instruction text in either mode.
     */
    private CharSequence infosText;
    private EditText mCode;
    private EditText password;
    private Button validateBtn;
    /**
     * When null, code validation goes through the enrollment manager, and password validation is
     * not forwarded.
     */
    private OTPOperation.UICallback uiCallback;

    /**
     * Reset to 0 after each local input failure, so the user can retry without waiting out the
     * 3000 ms interval.
     */
    private long lastClickTime;
    /**
     * Clicks within 3000 ms of the last recorded click are ignored; elapsedRealtime is unaffected
     * by wall-clock changes. For example, after a click at 10000 ms the next one is accepted from
     * 13000 ms. The time is recorded before validation runs.
     */
    private static int INTERVAL_TWO_CLICKS = 3000;

    private void onValidateButtonClick(View view) {
        // The time is checked before the keyboard is hidden and recorded only after a click is
        // accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < INTERVAL_TWO_CLICKS) {
            return;
        }
        KeyboardUtils.hideKeyboard(requireActivity());
        lastClickTime = SystemClock.elapsedRealtime();

        if (currentModeIsPassword) {
            validatePasswordAndNext();
        } else {
            validateAndNext();
        }
    }

    /**
     * @return a new instance of {@link EnrollmentSecurityCodeFragment}
     */
    public static EnrollmentSecurityCodeFragment newInstance(EventBus eventBus) {
        // No callback and no arguments, so infosText stays "" and no arguments bundle is set.
        return newInstance(eventBus, null, null);
    }

    /**
     * Create instance of a {@link EnrollmentSecurityCodeFragment} fragment
     */
    public static EnrollmentSecurityCodeFragment newInstance(EventBus eventBus, OTPOperation.UICallback uiCallback, Bundle args) {
        EnrollmentSecurityCodeFragment fragment = new EnrollmentSecurityCodeFragment();
        // infosText defaults to "" and takes the INFORMATION_TEXT_KEY value when arguments are
        // given; a missing key also gives "". Retaining the instance keeps fields that are not in
        // arguments, such as uiCallback.
        fragment.infosText = "";
        if (args != null) {
            fragment.setArguments(args);
            fragment.infosText = args.getCharSequence(ANRFragment.INFORMATION_TEXT_KEY, "");
        }
        fragment.setEventBus(eventBus);
        fragment.setRetainInstance(true);
        fragment.uiCallback = uiCallback;
        return fragment;
    }

    /**
     * Create instance of a {@link EnrollmentSecurityCodeFragment} fragment
     */
    public static EnrollmentSecurityCodeFragment newInstance(EventBus eventBus, OTPOperation.UICallback uiCallback, Bundle args, boolean isResetFingerprint) {
        EnrollmentSecurityCodeFragment fragment = newInstance(eventBus, uiCallback, args);
        fragment.isResetFingerprint = isResetFingerprint;
        return fragment;
    }

    /**
     * Create instance of a {@link EnrollmentSecurityCodeFragment} fragment
     */
    public static EnrollmentSecurityCodeFragment newInstance(EventBus eventBus, OTPOperation.UICallback uiCallback, Bundle args, boolean errorMessageShown, String errorMessage) {
        // The static flag is set before any instance exists; error is overwritten only when the
        // flag is true, and an older text is not displayed while the flag is false.
        isErrorMessageShown = errorMessageShown;
        if (errorMessageShown)
            error = errorMessage;
        return newInstance(eventBus, uiCallback, args);
    }

    /**
     * Perform mCode validation
     */
    private void validateAndNext() {
        // Blank input becomes "", and any other input is trimmed. For example, " 1234 " has 6 raw
        // characters, passes the watcher's length rule, and becomes "1234", which fails the
        // 5-character check.
        EditText editText = getView().findViewById(R.id.mcode_input);
        String mobileOTP = editText.getText()
                .toString();
        if (StringUtils.isBlank(mobileOTP)) {
            mobileOTP = "";
        } else {
            mobileOTP = mobileOTP.trim();
        }
        if (mobileOTP.isEmpty()) {
            View rootView = getActivity().getWindow()
                    .getDecorView()
                    .getRootView();
            String message = getString(R.string.login_error_empty_codeSecurite);
            // The help text is the aide_code_securite format string filled with the site URL
            // string and parsed as HTML for the tooltip.
            Spanned aideCodeSecurite = Html.fromHtml(String.format(getString(R.string.aide_code_securite), getString(R.string.url_site_cdata)));
            TooltipErrorUtil.showErrorWithTooltip(rootView, getFragmentManager(), editText, message, aideCodeSecurite, null);
            lastClickTime = 0;
        } else if (mobileOTP.length() < MCODE_LENGTH) {
            if (uiCallback != null) {
                uiCallback.onInvalidMCode(getActivity().getString(R.string.anr_step4_error_bad_mcode));
            } else {
                getEnrollmentManager().onError(new AnrLibError(AnrLibError.Error.SMI, getActivity().getString(R.string.anr_step4_error_bad_mcode)));
            }
            lastClickTime = 0;
        } else {
            // lastClickTime is not reset here, so further clicks within 3000 ms are dropped while
            // validation goes on. In reset mode the false flag marks the value as a code rather
            // than a password.
            if (uiCallback != null) {
                if (!this.isResetFingerprint) {
                    uiCallback.doValidate(mobileOTP);
                } else {
                    uiCallback.doValidateMcodeOrPassword(mobileOTP, false);
                }

            } else {
                validateEnrollment(mobileOTP, false);
            }
        }

    }

    /**
     * Perform password validation
     */
    private void validatePasswordAndNext() {
        // Follows the code path, but the emptiness check is the only local check; the 8-character
        // minimum is enforced only by the button watcher. The true flag marks the value as a
        // password.
        EditText editText = getView().findViewById(R.id.password_input);
        String passwordValue = editText.getText()
                .toString();
        if (StringUtils.isBlank(passwordValue)) {
            passwordValue = "";
        } else {
            passwordValue = passwordValue.trim();
        }
        if (passwordValue.isEmpty()) {
            View rootView = getActivity().getWindow()
                    .getDecorView()
                    .getRootView();
            String message = getString(R.string.login_error_empty_motDePasse);
            TooltipErrorUtil.showErrorWithTooltip(rootView, getFragmentManager(), editText, message, null, null);
            lastClickTime = 0;
        } else {
            if (uiCallback != null) {
                uiCallback.doValidateMcodeOrPassword(passwordValue, true);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCode = getView().findViewById(R.id.mcode_input);
        validateBtn = getView().findViewById(R.id.validate_btn);
        InfoBoxView errorMessageView = getView().findViewById(R.id.error_message);
        TextView consigneText = getView().findViewById(R.id.text_anr_step4_consigne);
        // Normal mode sets the security-code title and default instructions. Reset mode also binds
        // the password field, sets the biometry title and wires the code/password radio controls.
        if (!this.isResetFingerprint) {
            setupTitle(EnrollmentStep.SECURITY_CODE);
            consigneText.setText(R.string.anr_step4_consigne_DEFAULT);
        } else {
            password = getView().findViewById(R.id.password_input);
            setupTitle(EnrollmentStep.BIOMETRY_ACTIVATION);
            consigneText.setText(R.string.anr_fgp_consigne);
            getView().findViewById(R.id.password_btn)
                    .setOnClickListener(this);
            getView().findViewById(R.id.mcode_btn)
                    .setOnClickListener(EnrollmentSecurityCodeFragment.this);

            RadioButton mcodeBtn = getView().findViewById(R.id.mcode_btn);
            RadioButton passwordBtn = getView().findViewById(R.id.password_btn);
            TextView infoText = getView().findViewById(R.id.text_info_mcode_password);

            RadioGroup radioGroup = getView().findViewById(R.id.security_radiogroup);
            // The listener reads which button is checked rather than checkedId. It shows one
            // input, hides the other and updates the hint and label, and currentModeIsPassword
            // follows the visible input.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (passwordBtn.isChecked()) {
                    currentModeIsPassword = true;
                    mCode.setVisibility(View.GONE);
                    password.setHint(getString(R.string.password_hint));
                    password.setVisibility(View.VISIBLE);
                    infoText.setText(getString(R.string.password_label));

                } else if (mcodeBtn.isChecked()) {
                    currentModeIsPassword = false;
                    password.setVisibility(View.GONE);
                    mCode.setHint(getString(R.string.mcode_hint));
                    mCode.setVisibility(View.VISIBLE);
                    infoText.setText(getString(R.string.mcode_label));
                }

            });
            // Eight or more characters enable validation, e.g. 7 characters disable it and 8
            // enable it. Both watchers set the same button, and switching modes does not recompute
            // it.
            password.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    validateBtn.setEnabled(!(s.toString()
                            .length() < PASSWORD_MIN_LENGTH));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //Unused
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //Unused
                }
            });

        }

        // Runs after the mode-specific setText, so a non-blank infosText takes precedence in both
        // modes.
        if (StringUtils.isNotBlank(infosText.toString())) {
            consigneText.setText(infosText);
        }
        handleButtons();
        getView().findViewById(R.id.previous_step_btn)
                .setOnClickListener(this);
        // The flag is cleared right after display, so a later onActivityCreated does not show the
        // same error again.
        if (EnrollmentSecurityCodeFragment.isErrorMessageShown) {
            errorMessageView.setVisibility(View.VISIBLE);
            errorMessageView.setText(error);
            EnrollmentSecurityCodeFragment.isErrorMessageShown = false;
        }

        mCode.requestFocus();

        // Exactly 5 raw characters enable validation; 4 or 6 disable it.
        mCode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                validateBtn.setEnabled(s.toString()
                        .length() == MCODE_LENGTH);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Unused
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Unused
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Only the previous-step button is handled. Without a callback, BANKCARD mode returns to
        // the bank-card OTP step and every other mode returns to the QR-code step.
        if (R.id.previous_step_btn == view.getId()) {
            KeyboardUtils.hideKeyboard(getActivity());
            if (uiCallback != null) {
                uiCallback.gotoPrevious();
            } else {
                if (EnrollmentMode.BANKCARD.equals(getEnrollmentManager().getAnrLibContext()
                        .getEnrollmentMode())) {
                    getEnrollmentManager().showStep(EnrollmentStep.BANK_CARD_OTP);
                } else {
                    getEnrollmentManager().showStep(EnrollmentStep.QR_CODE);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        int layout;
        // isResetFingerprint must already be set by the factory, since the layout is chosen here
        // only once.
        if (this.isResetFingerprint) {
            layout = R.layout.fragment_fingerprint_security_code_password;
        } else {
            layout = R.layout.fragment_enrollment_security_code;
        }

        return StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, layout);

    }

    private void handleButtons() {
        validateBtn.setOnClickListener(this::onValidateButtonClick);
    }
}
