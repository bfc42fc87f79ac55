/*
 * Forwards a promise's rejection value, cast to HttpResponse in both branches, to one of two
 * static failure handlers on the summary fragment chosen by the construction index.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import com.evvetia.mobile.component.http.http.HttpResponse;

import org.jdeferred.FailCallback;

// Fail callback whose action index selects which fragment handler receives the failure.
public final class PaymentSummaryPatchFailCallback implements FailCallback {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryPatchFailCallback(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void onFail(Object obj) {
        // Only 0 routes to the account patch error handler; any other value, negative or large
        // included, routes to the contre-value redirect.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.onAccountPatchError(this.fragment, (HttpResponse) obj);
                return;
            default:
                PaymentSummaryFragment.redirectOnContreValueError(this.fragment, (HttpResponse) obj);
                return;
        }
    }
}
