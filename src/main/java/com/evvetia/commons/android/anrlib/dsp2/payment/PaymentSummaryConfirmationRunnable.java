package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryConfirmationRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryConfirmationRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // Only index 0 calls showLoadingForConfirmation. Every other index, negative or large
        // included, falls to dismissProgressAfterResult.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.showLoadingForConfirmation(this.fragment);
                return;
            default:
                PaymentSummaryFragment.dismissProgressAfterResult(this.fragment);
                return;
        }
    }
}
