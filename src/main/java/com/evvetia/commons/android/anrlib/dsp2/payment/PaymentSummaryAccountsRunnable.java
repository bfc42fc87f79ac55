package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryAccountsRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryAccountsRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // Only index 0 calls showFrequency. Every other index, negative or large included, falls
        // to dismissProgressAfterAccounts.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.showFrequency(this.fragment);
                return;
            default:
                PaymentSummaryFragment.dismissProgressAfterAccounts(this.fragment);
                return;
        }
    }
}
