/*
 * Focus-change listener that passes each focus event, with the view and focus flag, to one of
 * three static handlers picked by kind. The target is typed Object so one class can serve all
 * three.
 */
package com.evvetia.axolotl.android.ui_common.component.inputsv2.amount;

import android.view.View;

import com.evvetia.commons.android.anrlib.fragments.PaymentSecurityCodeFragment;

import io.didomi.sdk.vendors.ctv.TVPreferencesDialogActivity;

public final class AmountFocusListener implements View.OnFocusChangeListener {
    // selects which focus handler is run
    public final int kind;
    public final Object target;

    public AmountFocusListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Kind 0 expects an AmountEditText target, kind 1 a PaymentSecurityCodeFragment, and any
        // other value a TVPreferencesDialogActivity; a target of another type makes the cast throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                AmountEditText.handleFocusChange((AmountEditText) this.target, view, z);
                return;
            case 1:
                PaymentSecurityCodeFragment.onFocusChange((PaymentSecurityCodeFragment) this.target, view, z);
                return;
            default:
                TVPreferencesDialogActivity.p((TVPreferencesDialogActivity) this.target, view, z);
                return;
        }
    }
}
