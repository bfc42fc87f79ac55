package com.evvetia.commons.android.anrlib.adapters;

import android.view.View;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;
import com.evvetia.commons.android.anrlib.dialog.PopupDialogFragment;

/** Routes a click of a PopupDialogFragment button to the handler selected by {@code kind}. */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object callback;

    public PopupClickListener(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // REDIRECTION: validate reports onSuccess and closes the dialog.
        PopupDialogFragment.onRedirectionClick((PopupDialogFragment) this.target, (AnrLibErrorCallback) this.callback, view);
    }
}
