package com.evvetia.commons.android.anrlib.dialog;

import android.view.View;

/** Routes a click to the handler selected by {@code kind}. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object closeCallback;

    /**
     * Kind 0 pairs target with a SettingsCloseCallback.
     */
    public DialogClickListener(int kind, Object target, Object closeCallback) {
        this.kind = kind;
        this.target = target;
        this.closeCallback = closeCallback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                PopupDialogFragment.onSettingsClick((PopupDialogFragment) this.target, (SettingsCloseCallback) this.closeCallback, v);
                return;
            // The account rows of PaymentSummaryFragment.AccountAdapter handle their clicks in
            // their own listener, so other kinds do nothing.
            default:
                return;
        }
    }
}
