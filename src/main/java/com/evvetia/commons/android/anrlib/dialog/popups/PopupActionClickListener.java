/*
 * Dispatches a view click to one of fifteen branches chosen by the integer kind set at
 * construction, using the stored target cast to the class that branch expects. Most kinds call a
 * static handler with the target and the clicked view. Kind 8 calls u() on the target, and kind 9
 * does its work inline on a TextView held by the target. Each branch casts without a check, so
 * kind and target class must be paired correctly.
 */
package com.evvetia.commons.android.anrlib.dialog.popups;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.evvetia.commons.android.anrlib.dialog.popups.rate.RatePopup;
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentEnrollmentFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.AcceptationEmpreinteFragment;
import com.evvetia.commons.android.anrlib.fingerprint.views.EnableFingerprintForFeatureFragment;
import com.evvetia.commons.android.anrlib.otp.OTPBiometrieFragment;
import com.evvetia.commons.android.anrlib.otp.OTPPaymentBiometrieFragment;
import com.evvetia.commons.android.anrlib.utils.GenericPopupMessage;
import com.google.android.material.textfield.m;
import com.google.android.material.textfield.v;

import io.didomi.sdk.b6;
import io.didomi.sdk.r8;
import io.didomi.sdk.t0;
import io.didomi.sdk.t5;
import io.didomi.sdk.wb;

/** Routes a click to the handler selected by {@code kind}. */
public final class PopupActionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 through 13 are matched explicitly. Every other value, negative ones included,
     * reaches the default branch rather than being ignored.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LeaveApplicationPopup.onLeaveClick((LeaveApplicationPopup) this.target, view);
                return;
            case 1:
                RatePopup.redirectStoreClick((RatePopup) this.target, view);
                return;
            case 2:
                ConsentEnrollmentFragment.onOtherDeviceClick((ConsentEnrollmentFragment) this.target, view);
                return;
            case 3:
                AcceptationEmpreinteFragment.onBackClick((AcceptationEmpreinteFragment) this.target, view);
                return;
            case 4:
                EnableFingerprintForFeatureFragment.onYesClick((EnableFingerprintForFeatureFragment) this.target, view);
                return;
            case 5:
                OTPBiometrieFragment.onSwitchToMcodeClick((OTPBiometrieFragment) this.target, view);
                return;
            case 6:
                OTPPaymentBiometrieFragment.onBiometryIconClick((OTPPaymentBiometrieFragment) this.target, view);
                return;
            case 7:
                GenericPopupMessage.onYesClick((GenericPopupMessage) this.target, view);
                return;
            case 8:
                ((m) this.target).u();
                return;
            case 9:
                // Toggles password visibility while keeping the cursor position
                v delegate = (v) this.target;
                TextView textView = delegate.f;
                if (textView != null) {
                    // Saved before the transformation changes so the cursor can be put back
                    // afterwards. For example, an end of 5 is restored with setSelection(5).
                    // TextView returns -1 when it has no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = delegate.f;
                    boolean passwordHidden = false;
                    // Masking counts as on only when the current transformation is a
                    // PasswordTransformationMethod. A null or any other method counts as visible,
                    // so the else branch applies masking.
                    if (currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordHidden = true;
                    }
                    if (passwordHidden) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Skipped for -1, because setSelection needs a non-negative offset.
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    // Called only when f is non-null, after the new transformation and cursor are
                    // in place. With a null f the click does nothing.
                    delegate.q();
                    return;
                }
                return;
            case 10:
                b6.h((b6) this.target, view);
                return;
            case 11:
                r8.e((r8) this.target, view);
                return;
            case 12:
                t0.o((t0) this.target, view);
                return;
            case 13:
                t5.b((t5) this.target, view);
                return;
            default:
                // Reached by every kind not listed above, so the target must then be a wb or the
                // cast throws ClassCastException.
                wb.e((wb) this.target, view);
                return;
        }
    }

    public PopupActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
