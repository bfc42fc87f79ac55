package com.evvetia.commons.android.anrlib.dialog;

import android.view.View;

import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment;

/** Routes a click to the handler selected by {@code kind}. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object closeCallback;

    /**
     * Kind 0 pairs target with a SettingsCloseCallback. Any other value treats the pair as an
     * AccountAdapter and an AccountHolder.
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
            // Any kind other than 0 lands here. A wrong pairing throws ClassCastException on
            // click, not at construction.
            default:
                PaymentSummaryFragment.AccountAdapter.onItemClick((PaymentSummaryFragment.AccountAdapter) this.target, (PaymentSummaryFragment.AccountAdapter.AccountHolder) this.closeCallback, v);
                return;
        }
    }
}
