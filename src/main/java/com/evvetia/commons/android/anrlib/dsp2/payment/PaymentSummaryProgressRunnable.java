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
        // Indexes 0 and 1 pick the none-mode and account-error dismissals. Any other index, not
        // only 2, runs dismissProgressAfterConfirm.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.dismissProgressAfterNoneMode(this.fragment);
                return;
            case 1:
                PaymentSummaryFragment.dismissProgressAfterAccountError(this.fragment);
                return;
            default:
                PaymentSummaryFragment.dismissProgressAfterConfirm(this.fragment);
                return;
        }
    }
}
