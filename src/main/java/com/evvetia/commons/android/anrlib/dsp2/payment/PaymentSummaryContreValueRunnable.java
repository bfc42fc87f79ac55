package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryContreValueRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryContreValueRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // Indexes 0 and 1 pick the two dismiss steps. Any other value, not only 2, runs
        // showLoadingForContreValue.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.dismissProgressAfterContreValue(this.fragment);
                return;
            case 1:
                PaymentSummaryFragment.dismissProgressAfterInfoError(this.fragment);
                return;
            default:
                PaymentSummaryFragment.showLoadingForContreValue(this.fragment);
                return;
        }
    }
}
