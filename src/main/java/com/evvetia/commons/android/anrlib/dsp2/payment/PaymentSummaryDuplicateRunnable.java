package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryDuplicateRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryDuplicateRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // Only index 0 calls showDuplicateWarning. Every other index, negative or large included,
        // falls to showDuplicatePaymentView.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.showDuplicateWarning(this.fragment);
                return;
            default:
                PaymentSummaryFragment.showDuplicatePaymentView(this.fragment);
                return;
        }
    }
}
