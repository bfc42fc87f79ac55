package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryErrorRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryErrorRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // Only index 0 calls dismissProgressAfterResultError. Every other index, negative or large
        // included, falls to dismissProgressAfterAuthError.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.dismissProgressAfterResultError(this.fragment);
                return;
            default:
                PaymentSummaryFragment.dismissProgressAfterAuthError(this.fragment);
                return;
        }
    }
}
