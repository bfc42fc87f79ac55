/*
 * Receives a promise's rejection value and hands it to one of two static failure handlers on the
 * summary fragment, picked by the index fixed at construction.
 */
package com.evvetia.commons.android.anrlib.dsp2.payment;

import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService;
import com.evvetia.mobile.component.http.http.HttpResponse;

import org.jdeferred.FailCallback;

// Fail callback whose action index selects which fragment handler receives the failure.
public final class PaymentSummaryInformationFailCallback implements FailCallback {
    public final int action;
    public final PaymentSummaryFragment fragment;

    public PaymentSummaryInformationFailCallback(PaymentSummaryFragment paymentSummaryFragment, int action) {
        this.action = action;
        this.fragment = paymentSummaryFragment;
    }

    @Override
    public final void onFail(Object obj) {
        // With 0 the value is cast to IConsentService.ConsentApiError.Reason, and with any other
        // index to HttpResponse. Attaching an instance to a promise that rejects with the other
        // type throws ClassCastException here.
        switch (this.action) {
            case 0:
                PaymentSummaryFragment.onAccountConsentError(this.fragment, (IConsentService.ConsentApiError.Reason) obj);
                return;
            default:
                PaymentSummaryFragment.onPaymentInformationError(this.fragment, (HttpResponse) obj);
                return;
        }
    }
}
