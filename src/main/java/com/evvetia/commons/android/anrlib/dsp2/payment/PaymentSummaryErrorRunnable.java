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
        // Both branches dismiss the loader: index 0 after a failed validation result, every other
        // index, negative or large included, after a failed authentication request.
        switch (this.action) {
            case 0:
                this.fragment.getProgressDialog().dismiss();
                return;
            default:
                this.fragment.getProgressDialog().dismiss();
                return;
        }
    }
}
