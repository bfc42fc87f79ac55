/*
 * Forwards a failed query's event, with the captured service and deferred, to one of three static
 * failure handlers on AuthenticationService. The index fixed at construction picks the handler
 * when the event arrives, and the deferred is passed through so that handler can settle it.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;

import org.jdeferred.Deferred;

/**
 * Routes a failure event to the authentication handler selected by {@code index}.
 */
public final class AuthFailureCallback implements Callback {

    public final int index;
    public final AuthenticationService service;
    public final Deferred deferred;


    public AuthFailureCallback(AuthenticationService service, Deferred deferred, int index) {
        this.index = index;
        this.service = service;
        this.deferred = deferred;

    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        // Indexes 0 and 1 each have their own handler, and every other value, such as 2 or -1,
        // falls to the security-error handler. Each branch casts to FailureEvent, so registering
        // this for any other event kind throws ClassCastException.
        switch (index) {
            case 0:
                AuthenticationService.handleCrossCanalAuthFailure(service, deferred, (FailureEvent) queryEvent);
                break;
            case 1:
                AuthenticationService.handleOathOtpFailure(service, deferred, (FailureEvent) queryEvent);
                break;
            default:
                AuthenticationService.handleCrossCanalAuthSecurityError(service, deferred, (FailureEvent) queryEvent);
                break;
        }
    }
}
