/*
 * Collects a security code, or in the fingerprint-reset layout a password, and passes it on for
 * validation. The newInstance overloads set the bus, arguments, callback and mode flag before the
 * view exists; onCreateView picks the layout from isResetFingerprint, and onActivityCreated binds
 * the views, wires the buttons and shows any pending error. A validate tap passes a 3000 ms guard;
 * validateAndNext then calls uiCallback or else the enrollment manager, while
 * validatePasswordAndNext uses only uiCallback.
 */
package com.evvetia.commons.android.anrlib.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import org.jetbrains.annotations.NotNull;

public class PaymentSecurityCodeFragment extends ANRFragment implements View.OnClickListener {

    /**
     * The button is enabled only at exactly this many characters, and validateAndNext rejects a
     * trimmed code shorter than this: " 1234" enables the button but trims to four characters and
     * is reported invalid.
     */
    private static final int MCODE_LENGTH = 5;
    private static final int PASSWORD_MIN_LENGTH = 8;
    /**
     * Minimum gap in milliseconds between two accepted validate taps, shared by all instances.
     */
    private static int INTERVAL_TWO_CLICKS = 3000;
    /**
     * Shared by every instance: the five-argument newInstance sets this and the flag below, and
     * the next onActivityCreated shows the message once and clears the flag.
     */
    private static String error;
    private static boolean isErrorMessageShown = false;
    private Button validateBtn;
    private CharSequence infosText;
    private EditText mCode;
    private EditText password;
    private OTPOperation.UICallback uiCallback;
    private boolean isResetFingerprint = false;
    /**
     * Time of the last accepted validate tap; the input error paths reset it to 0 so a corrected
     * entry can be sent at once.
     */
    private long mLastClickTime = 0;
    private boolean currentModeIsPassword = false;

    public static PaymentSecurityCodeFragment newInstance(EventBus eventBus) {
        return newInstance(eventBus, null, null);
    }

    public static PaymentSecurityCodeFragment newInstance(EventBus eventBus, OTPOperation.UICallback uiCallback, Bundle bundle) {
        final PaymentSecurityCodeFragment fragment = new PaymentSecurityCodeFragment();
        // Stays empty without a bundle; with one it takes the INFORMATION_TEXT_KEY value, which is
        // null when that key is absent.
        fragment.infosText = "";
        if (bundle != null) {
            fragment.setArguments(bundle);
            fragment.infosText = bundle.getCharSequence(INFORMATION_TEXT_KEY);
        }
        fragment.setEventBus(eventBus);
        // A retained instance survives configuration changes, so fields kept outside the
        // arguments, such as uiCallback and isResetFingerprint, are not lost.
        fragment.setRetainInstance(true);
        fragment.uiCallback = uiCallback;
        return fragment;
    }

    /**
     * resetFingerprint must be in place before onCreateView, since it picks the layout and whether
     * the mode buttons are wired.
     */
    public static PaymentSecurityCodeFragment newInstance(EventBus eventBus, OTPOperation.UICallback uiCallback, Bundle bundle, boolean resetFingerprint) {
        final PaymentSecurityCodeFragment fragment = newInstance(eventBus, uiCallback, bundle);
        fragment.isResetFingerprint = resetFingerprint;
        return fragment;
    }


    private void validateAndNext() {
        EditText mCodeInput = getView().findViewById(R.id.mcode_input);
        final String inputMessage = mCodeInput.getText().toString();
        // Whitespace-only input counts as empty; other input is trimmed before the length check.
        final String code = StringUtils.isBlank(inputMessage) ? "" : inputMessage.trim();
        if (code.isEmpty()) {
            View view = getActivity().getWindow().getDecorView().getRootView();
            String errorMsg = getString(R.string.login_error_empty_codeSecurite);
            Spanned spannedHelp = Html.fromHtml(String.format(getString(R.string.aide_code_securite), getString(R.string.url_site_cdata)));
            TooltipErrorUtil.showErrorWithTooltip(view, getFragmentManager(), mCodeInput, errorMsg, spannedHelp, null);
            mLastClickTime = 0;
            return;
        }
        // Any trimmed length of five or more passes here; the exact length is enforced by the
        // watcher on the button.
        if (code.length() < MCODE_LENGTH) {
            if (uiCallback != null) {
                uiCallback.onInvalidMCode(getActivity().getString(R.string.anr_step4_error_bad_mcode));
            } else {
                getEnrollmentManager().onError(new AnrLibError(AnrLibError.Error.SMI, getActivity().getString(R.string.anr_step4_error_bad_mcode)));
            }
            mLastClickTime = 0;
        } else {
            if (uiCallback != null) {
                // A fingerprint reset sends the code to doValidate; otherwise the false flag,
                // against true in the password path, tells a code from a password.
                if (isResetFingerprint) {
                    uiCallback.doValidate(code);
                } else {
                    uiCallback.doValidateMcodeOrPassword(code, false);
                }
            } else {
                // Disabling the button before enrollment validation, without resetting the click
                // guard, keeps a second tap on it from starting another run until the watcher
                // enables it again.
                validateBtn.setEnabled(false);
                validateEnrollment(code, false);
            }
        }

    }

    /**
     * Only input that is empty after trimming is rejected; anything else goes to uiCallback with
     * true, and nothing more happens when no callback is set.
     */
    private void validatePasswordAndNext() {
        final EditText password = (EditText) getView().findViewById(R.id.password_input);
        final String inputMessage = password.getText().toString();
        final String value = StringUtils.isBlank(inputMessage) ? "" : inputMessage.trim();
        if (value.isEmpty()) {
            View view = getActivity().getWindow().getDecorView().getRootView();
            String errorMsg = getString(R.string.login_error_empty_motDePasse);
            TooltipErrorUtil.showErrorWithTooltip(view, getFragmentManager(), password, errorMsg, null, null);
            mLastClickTime = 0;
            return;
        }
        if (uiCallback != null) {
            uiCallback.doValidateMcodeOrPassword(value, true);
        }

    }

    @Override
    public void onClick(View view) {
        // Handles the previous-step button and the switches between code and password modes. Each
        // mode button does nothing when its mode is already active.
        int id = view.getId();
        // Without a callback, the enrollment manager goes back to the QR_CODE step.
        if (id == R.id.previous_step_btn) {
            KeyboardUtils.hideKeyboard(getActivity());
            if (uiCallback != null) {
                uiCallback.gotoPrevious();
            } else {
                getEnrollmentManager().showStep(EnrollmentStep.QR_CODE);
            }
        } else if (id == R.id.mcode_btn && currentModeIsPassword) {
            // The validate button is left as password mode set it, enabled, until the next edit of
            // the code field runs the watcher.
            currentModeIsPassword = false;
            getView().findViewById(R.id.mcode_input).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.password_input).setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.selector_evvetia_gray_double_mcode_actif);
            ((TextView) getView().findViewById(R.id.text_info_mcode_password)).setText(getString(R.string.mcode_label));
            ((EditText) getView().findViewById(R.id.mcode_input)).setHint(getString(R.string.mcode_hint));
            getView().findViewById(R.id.password_btn).setBackgroundResource(R.drawable.selector_evvetia_gray_double_password);
        } else if (id == R.id.password_btn && !currentModeIsPassword) {
            currentModeIsPassword = true;
            getView().findViewById(R.id.mcode_input).setVisibility(View.GONE);
            getView().findViewById(R.id.password_input).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.text_info_mcode_password)).setText(getString(R.string.password_label));
            ((EditText) getView().findViewById(R.id.password_input)).setHint(getString(R.string.password_hint));
            // The code's watcher no longer drives the button: an empty password gets its tooltip.
            validateBtn.setEnabled(true);
        }
    }

    private void handleButtons() {
        validateBtn.setOnClickListener(this::handleValidateClick);
    }

    public static void onValidateClick(PaymentSecurityCodeFragment fragment, View view) {
        fragment.handleValidateClick(view);
    }

    /**
     * A tap within 3000 ms of the last accepted one is ignored: after an accepted tap at 20000 ms,
     * one at 21500 ms is dropped and one at 23000 ms goes through.
     */
    private void handleValidateClick(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < INTERVAL_TWO_CLICKS) {
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity());
        // Stored before validating so the error paths can reset it to 0 afterwards.
        mLastClickTime = SystemClock.elapsedRealtime();
        if (currentModeIsPassword) {
            validatePasswordAndNext();
        } else {
            validateAndNext();
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int resource = isResetFingerprint ?
                R.layout.fragment_fingerprint_security_code_password : R.layout.fragment_payment_security_code;
        return StyleUtils.getThemeWrappedFragmentView(getActivity(), inflater, container, R.style.AnrLibTheme, resource);
    }

    public static void onCodeFocusChange(PaymentSecurityCodeFragment fragment, View view, boolean hasFocus) {
        fragment.showSoftKeyboard(view, hasFocus);
    }

    /**
     * Targets mCode whatever view gained focus; losing focus does nothing.
     */
    private void showSoftKeyboard(View v, boolean hasFocus) {
        if (hasFocus) {
            final InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mCode, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCode = (EditText) getView().findViewById(R.id.mcode_input);
        mCode.setOnFocusChangeListener(this::showSoftKeyboard);
        // The focus listener is set before requestFocus so the first focus already raises the
        // keyboard.
        mCode.requestFocus();
        // handleButtons and the text watcher use validateBtn, so it is assigned first.
        validateBtn = getView().findViewById(R.id.validate_btn);
        InfoBoxView errorMessage = getView().findViewById(R.id.error_message);
        if (isResetFingerprint) {
            // The mode buttons reach onClick only in the fingerprint-reset layout; otherwise the
            // fragment stays in code mode.
            getView().findViewById(R.id.mcode_btn).setOnClickListener(this);
            getView().findViewById(R.id.password_btn).setOnClickListener(this);
        }
        handleButtons();
        if (isErrorMessageShown) {
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(error);
            isErrorMessageShown = false;
        }
        mCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters: "1234" and "123456" disable the button, while "12345"
                // enables it.
                if (s.toString().length() == MCODE_LENGTH) {
                    validateBtn.setEnabled(true);
                } else {
                    validateBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * With the flag false the stored error is left unchanged, but it is not shown.
     */
    public static PaymentSecurityCodeFragment newInstance(EventBus eventBus, OTPOperation.UICallback uiCallback, Bundle bundle,
                                                          boolean isErrorMessageShown, String error) {
        PaymentSecurityCodeFragment.isErrorMessageShown = isErrorMessageShown;
        if (isErrorMessageShown) {
            PaymentSecurityCodeFragment.error = error;
        }
        return newInstance(eventBus, uiCallback, bundle);
    }
}
