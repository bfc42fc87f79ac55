package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryProgressRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryProgressRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // Every index dismisses the loader: 0 after the none-mode confirmation, 1 after an account
        // error, and any other index, not only 2, after the confirmation.
        switch (this.action) {
            case 0:
                this.fragment.getProgressDialog().dismiss();
                return;
            case 1:
                this.fragment.getProgressDialog().dismiss();
                return;
            default:
                this.fragment.getProgressDialog().dismiss();
                return;
        }
    }
}
