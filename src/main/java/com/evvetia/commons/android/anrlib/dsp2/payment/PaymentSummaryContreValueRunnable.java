package com.evvetia.commons.android.anrlib.dsp2.payment;

import com.evvetia.commons.android.anrlib.utils.DialogHelper;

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
        // Indexes 0 and 1 dismiss the loader (after the equivalent amount reload, after a failed
        // payment load). Any other value, not only 2, shows a new loader for the reload.
        switch (this.action) {
            case 0:
                this.fragment.getProgressDialog().dismiss();
                return;
            case 1:
                this.fragment.getProgressDialog().dismiss();
                return;
            default:
                this.fragment.setProgressDialog(DialogHelper.showLoadingDialog(this.fragment.getContext()));
                return;
        }
    }
}
