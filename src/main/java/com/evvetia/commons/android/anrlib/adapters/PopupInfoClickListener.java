package com.evvetia.commons.android.anrlib.adapters;

import android.view.View;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dialog.EditInfoCallback;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;

/** Routes a click of a PopupDialogFragment button to the handler selected by {@code kind}. */
public final class PopupInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object callback;

    public PopupInfoClickListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                PopupDialogFragment.onEditInfoNoClick((PopupDialogFragment) this.target, (EditInfoCallback) this.callback, view);
                return;
            // Kind 1, and any other value, is the RETRY button of the bank-card dialog.
            default:
                PopupDialogFragment.onBankCardClick((PopupDialogFragment) this.target, (AnrLibErrorCallback) this.callback, view);
                return;
        }
    }
}
