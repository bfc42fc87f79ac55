/*
 * Forwards a promise's resolved HttpResponse to one of two static handlers on the summary
 * fragment, picked by the index given at construction.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import com.evvetia.mobile.component.http.http.HttpResponse;

import org.jdeferred.DoneCallback;

// Done callback whose action index selects which fragment handler receives the response.
public final class PaymentSummaryResponseCallback implements DoneCallback {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryResponseCallback(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void onDone(Object obj) {
        // 0 hands the response to the PS UID patch handler and every other value to the
        // contre-value handler. A resolved value that is not an HttpResponse throws
        // ClassCastException at the cast.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.onPsUidPatched(this.fragment, (HttpResponse) obj);
                return;
            default:
                PaymentSummaryFragment.onContreValueLoaded(this.fragment, (HttpResponse) obj);
                return;
        }
    }
}
