/*
 * Receives a promise's resolved value, casts it to the type the chosen handler expects, and hands
 * it to one of two static handlers on the summary fragment.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import com.evvetia.commons.android.anrlib.dsp2.model.Account;
import com.evvetia.mobile.component.http.http.HttpResponse;

import org.jdeferred.DoneCallback;

// Done callback whose action index selects which fragment handler receives the result.
public final class PaymentSummaryAccountsCallback implements DoneCallback {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryAccountsCallback(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void onDone(Object obj) {
        // The index must match the promise the callback is attached to: with 0 the value must be
        // an Account array, and with any other index an HttpResponse, or the cast throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.onAccountsLoaded(this.fragment, (Account[]) obj);
                return;
            default:
                PaymentSummaryFragment.onPaymentInformationLoaded(this.fragment, (HttpResponse) obj);
                return;
        }
    }
}
