/*
 * Routes a focus change to one of two handlers, chosen by the type code given at construction. The
 * owner and edit text are stored untyped and cast on every event.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount;

import android.view.View;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText;

import io.didomi.sdk.f0;

public final class AmountFocusChangeListener implements View.OnFocusChangeListener {

    public final int type;
    public final Object owner;
    public final View editText;

    public AmountFocusChangeListener(Object owner, View editText, int type) {
        this.type = type;
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Type 0 expects an AmountView owner and an AmountEditText, and any other value casts the
        // owner to f0. A mismatched pair fails with ClassCastException at the first focus change,
        // not at construction.
        switch (type) {
            case 0:
                AmountView.handleFocusChange((AmountView) owner, (AmountEditText) editText, view, hasFocus);
                break;
            default:
                f0.c((f0) owner, editText, view, hasFocus);
        }
    }
}
