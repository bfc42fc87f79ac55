/*
 * Runs one of three static steps on the summary fragment, picked by the integer fixed at
 * construction, so one class can be posted as several different tasks.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

// Runnable whose action index selects which fragment step runs.
public final class PaymentSummaryAccountPatchRunnable implements Runnable {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryAccountPatchRunnable(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void run() {
        // 0 and 1 map to their own steps; every other value, not only 2, runs the
        // dismiss-after-cancel step.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.showLoadingForAccountPatch(this.fragment);
                return;
            case 1:
                PaymentSummaryFragment.updateEquivalenceView(this.fragment);
                return;
            default:
                PaymentSummaryFragment.dismissProgressAfterCancel(this.fragment);
                return;
        }
    }
}
