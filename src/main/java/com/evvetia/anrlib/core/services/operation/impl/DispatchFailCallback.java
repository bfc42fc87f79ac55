/*
 * Routes a failure to one of three handlers by kind. Kind 0 rejects a stored Deferred with the
 * ANRLibCoreError. Kind 1 passes a consent API error reason to ConsentSummaryFragment. Any other
 * value passes a Response to PaymentSummaryFragment.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentSummaryFragment;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment;
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

public final class DispatchFailCallback implements FailCallback {
    public final int kind;
    public final Object target;

    public DispatchFailCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFail(final Object error) {
        // The error is cast in each branch, so a kind paired with the wrong target or error type
        // throws ClassCastException and the handler is never reached.
        switch (this.kind) {
            case 0: {
                ((Deferred) this.target).reject((ANRLibCoreError) error);
                return;
            }
            case 1: {
                ConsentSummaryFragment.onConsentApiError(((ConsentSummaryFragment) this.target), ((IConsentService.ConsentApiError.Reason) error));
                return;
            }
            default: {
                PaymentSummaryFragment.onPaymentFailure(((PaymentSummaryFragment) this.target), ((Response) error));
            }
        }
    }
}
