/*
 * Routes an HTTP query event, by kind, to one of four static handlers that each receive the same
 * DeferredObject: registration success, consent failure, payment success or TOTP failure. This
 * class only forwards and never resolves or rejects the deferred itself.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.commons.android.anrlib.dsp2.service.impl.ConsentService;
import com.evvetia.commons.android.anrlib.dsp2.service.impl.PaymentService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;

import org.jdeferred.impl.DeferredObject;

public final class DeferredQueryCallback implements Callback {

    public final DeferredObject deferred;
    public final int kind;

    public DeferredQueryCallback(DeferredObject deferred, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        // Kinds 0 and 2 expect a SuccessEvent, while kind 1 and the default expect a FailureEvent.
        // Pairing a kind with the wrong event type throws ClassCastException at the cast.
        switch (kind) {
            case 0: {
                EnrollmentService.onRegisterSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
            case 1: {
                ConsentService.onConsentFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
            case 2: {
                PaymentService.onPaymentSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
            default: {
                TotpQueryBuilder.onTotpFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
        }
    }
}
