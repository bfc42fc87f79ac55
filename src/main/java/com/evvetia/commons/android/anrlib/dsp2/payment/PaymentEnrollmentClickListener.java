/*
 * Routes a view click to one of two static handlers on the enrollment fragment. The handler is
 * chosen by the integer fixed at construction, and the fragment and the clicked view are passed to
 * it unchanged.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import android.view.View;

// Click listener whose action index selects which fragment handler runs.
public final class PaymentEnrollmentClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentEnrollmentFragment fragment;

    public PaymentEnrollmentClickListener(PaymentEnrollmentFragment paymentEnrollmentFragment, int action) {
        this.action = action;
        this.fragment = paymentEnrollmentFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the enrollment handler; any other value, negative or large included, falls
        // to the courier handler.
        switch (this.action) {
            case 0:
                PaymentEnrollmentFragment.onEnrollmentClicked(this.fragment, view);
                return;
            default:
                PaymentEnrollmentFragment.onCourrierClicked(this.fragment, view);
                return;
        }
    }
}
