/*
 * Holds a security context, an identifier string and a deferred. When the enrollment query
 * succeeds, all three travel with the event to EnrollmentService.onEnrollSuccess.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public final class SecurityContextSuccessCallback implements Callback {

    public final SecurityContext securityContext;
    public final String         identifier;
    /**
     * It is stored with the wider Deferred type, although the constructor only accepts a
     * DeferredObject.
     */
    public final Deferred       deferred;

    public SecurityContextSuccessCallback(SecurityContext securityContext,
                                          String identifier,
                                          DeferredObject deferred) {
        this.securityContext = securityContext;
        this.identifier = identifier;
        this.deferred = deferred;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        // The event is cast to SuccessEvent, so this callback suits only the success path.
        EnrollmentService.onEnrollSuccess(securityContext, identifier, deferred, (SuccessEvent) queryEvent);
    }
}
