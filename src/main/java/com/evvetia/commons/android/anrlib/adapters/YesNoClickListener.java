/*
 * Click listener that passes the clicked view, its PopupDialogFragment target and its
 * YesNoCallback to PopupDialogFragment.onYesClick.
 */
package com.evvetia.commons.android.anrlib.adapters;

import android.view.View;

import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;

/** Routes a click of a PopupDialogFragment button to the handler selected by {@code kind}. */
public final class YesNoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object callback;

    public YesNoClickListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // kind is not read here, so every click goes to onYesClick, and target and callback must
        // be of those two types or the casts throw.
        PopupDialogFragment.onYesClick((PopupDialogFragment) this.target, (YesNoCallback) this.callback, view);
    }
}
