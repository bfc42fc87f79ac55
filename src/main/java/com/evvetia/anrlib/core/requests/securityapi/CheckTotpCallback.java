/*
 * Callback that routes one query event to one of two static success handlers, chosen by the kind
 * set by the constructor used. The CheckTotpInfos constructor sets kind 0 and sends the event to
 * SecurityApiQueries.onValidateEnrollmentSuccess. The DeferredObject constructor sets kind 1 and
 * sends it to EnrollmentService.onEnrollmentSuccess. Both forward the stored security context and
 * access code unchanged. Every path casts the event to SuccessEvent, so this callback must only
 * receive success events.
 */
package com.evvetia.anrlib.core.requests.securityapi;

import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.servau.auth.mobile.commons.bean.CheckTotpInfos;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public final class CheckTotpCallback implements Callback {
    /** The type of the {@link #payload}:
    * 0 = {@link CheckTotpInfos}
    * other = {@link Deferred}
    */
    public final int kind;

    /**
     * Type depends on {@link #kind} :
     * {@link CheckTotpInfos} or {@link Deferred}
     */
    public final Object payload;

    public final SecurityContext securityContext;
    public final String accessCode;

    public CheckTotpCallback(final SecurityContext securityContext,
                             final CheckTotpInfos checkTotpInfos,
                             final String accessCode) {
        // Kind 0 keeps payload as a CheckTotpInfos, which matches the cast in onEvent.
        this.kind = 0;
        this.payload = checkTotpInfos;
        this.securityContext = securityContext;
        this.accessCode = accessCode;
    }

    public CheckTotpCallback(final SecurityContext securityContext,
                             final String accessCode,
                             final DeferredObject deferred) {
        // Any non-zero kind takes the default branch, which casts payload to Deferred.
        this.kind = 1;
        this.payload = deferred;
        this.securityContext = securityContext;
        this.accessCode = accessCode;
    }

    @Override
    public final void onEvent(final QueryEvent queryEvent) {

        // A ClassCastException is thrown if the event is not a SuccessEvent.
        switch (this.kind) {
            case 0:
                SecurityApiQueries.onValidateEnrollmentSuccess(this.securityContext,
                        (CheckTotpInfos) this.payload,
                        this.accessCode,
                        (SuccessEvent) queryEvent);
                break;
            default:
                EnrollmentService.onEnrollmentSuccess(this.securityContext,
                        this.accessCode,
                        (Deferred) this.payload,
                        (SuccessEvent) queryEvent);
                break;
        }

    }
}
