package com.evvetia.commons.android.anrlib.dsp2.payment;

import com.evvetia.commons.android.anrlib.utils.DialogHelper;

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
        // Only index 0 shows a new loader before the confirmation. Every other index, negative or
        // large included, dismisses the loader after the validation result.
        switch (this.action) {
            case 0:
                this.fragment.setProgressDialog(DialogHelper.showLoadingDialog(this.fragment.getContext()));
                return;
            default:
                this.fragment.getProgressDialog().dismiss();
                return;
        }
    }
}
