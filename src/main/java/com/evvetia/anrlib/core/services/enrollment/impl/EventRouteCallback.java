/*
 * Forwards an HTTP query event, chosen by kind, to one of four static handlers along with the
 * stored DeferredObject: enrollment failure, consent success, payment failure or TOTP success.
 * Nothing here settles the deferred directly.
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

public final class EventRouteCallback implements Callback {

    public final DeferredObject deferred;
    public final int kind;

    public EventRouteCallback(DeferredObject deferred, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        // Kinds 0 and 2 cast the event to FailureEvent, and all other kinds cast it to
        // SuccessEvent. Each instance must therefore be registered for the matching outcome.
        // Negative kinds also take the TOTP branch.
        switch (kind) {
            case 0: {
                EnrollmentService.onEnrollFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
            case 1: {
                ConsentService.onConsentSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
            case 2: {
                PaymentService.onPaymentFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
            default: {
                TotpQueryBuilder.onTotpSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
        }
    }
}
