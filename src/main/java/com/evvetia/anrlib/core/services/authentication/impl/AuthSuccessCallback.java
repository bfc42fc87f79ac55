/*
 * Holds a login, an authentication mode and a deferred, and on a query event passes them with the
 * event, cast to SuccessEvent, to AuthenticationService.resolveStrongAuthentication.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.model.AuthenticationMode;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public final class AuthSuccessCallback implements Callback {

    public final String login;
    public final AuthenticationMode authMode;
    public final Deferred deferred;

    /**
     * Accepts only a DeferredObject but stores it as the Deferred interface that the resolver
     * takes.
     */
    public AuthSuccessCallback(String login, AuthenticationMode authMode, DeferredObject deferred) {
        this.login = login;
        this.authMode = authMode;
        this.deferred = deferred;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        AuthenticationService.resolveStrongAuthentication(login, authMode, deferred, (SuccessEvent) queryEvent);
    }
}
