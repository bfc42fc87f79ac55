package com.evvetia.commons.android.anrlib.adapters;

import android.view.View;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;

/** Routes a click of a PopupDialogFragment button to the handler selected by {@code kind}. */
public final class RouterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object callback;

    public RouterClickListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The default validate button reports onDismiss and closes the dialog.
        PopupDialogFragment.onDismissClick((PopupDialogFragment) this.target, (AnrLibErrorCallback) this.callback, view);
    }
}
