package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetia.commons.android.anrlib.R;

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
        // Index 0 and every other index, negative or large included, do the same: the duplicate
        // panel is shown and the summary hidden.
        switch (this.action) {
            case 0:
                this.fragment.getView().findViewById(R.id.duplicatePaymentInformation).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.fragment.getView().findViewById(R.id.summaryContent)).setVisibility(View.GONE);
                return;
            default:
                this.fragment.getView().findViewById(R.id.duplicatePaymentInformation).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.fragment.getView().findViewById(R.id.summaryContent)).setVisibility(View.GONE);
                return;
        }
    }
}
