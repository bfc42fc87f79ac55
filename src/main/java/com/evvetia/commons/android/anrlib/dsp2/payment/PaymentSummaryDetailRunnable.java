/*
 * Runs one of two static steps on the summary fragment, chosen by the construction index. 0 runs
 * the dismiss after a PS UID error, and any other value, negative or large included, builds the
 * detail views.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryDetailRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryDetailRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.dismissProgressAfterPsUidError(this.fragment);
                return;
            default:
                PaymentSummaryFragment.initDetailViews(this.fragment);
                return;
        }
    }
}
