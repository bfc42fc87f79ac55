/*
 * Adapts an HTTP query event to a JDeferred DeferredObject, with the integer kind choosing one of
 * four reactions. It can pass a success event to EnrollmentService.onUnregisterSuccess, reject
 * with a fixed consent-error reason, resolve with an HttpResponse wrapping a success event, or
 * reject with one wrapping a failure event.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService;
import com.evvetia.mobile.component.http.http.HttpResponse;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.impl.DeferredObject;

public final class AccountEventCallback implements Callback {

    public final DeferredObject deferred;
    public final int kind;

    public AccountEventCallback(DeferredObject deferred, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        // Kinds above 2, and negative kinds, fall to the default branch, which casts the event to
        // FailureEvent. Kind 1 ignores the event entirely and only rejects.
        switch (kind) {
            case 0: {
                EnrollmentService.onUnregisterSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
            case 1: {
                deferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN);
                break;
            }
            case 2: {
                deferred.resolve(new HttpResponse((SuccessEvent) queryEvent));
                break;
            }
            default: {
                deferred.reject(new HttpResponse((FailureEvent) queryEvent));
                break;
            }
        }
    }
}
