/*
 * HTTP query event callback that holds a username and an authentication service and, on each
 * event, passes both with the event to AuthenticationManager.authenticateSmsOtp.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

public final class AuthenticationEventCallback implements Callback {
    public final IAuthenticationService authService;
    public final AuthenticationManager manager;
    public final String username;

    /**
     * Takes the concrete AuthenticationService but stores it through the IAuthenticationService
     * interface.
     */
    public AuthenticationEventCallback(AuthenticationManager authenticationManager, String username, AuthenticationService authenticationService) {
        this.manager = authenticationManager;
        this.username = username;
        this.authService = authenticationService;
    }

    @Override
    public final void onEvent(QueryEvent e) {
        // The event is cast to SuccessEvent, so any other QueryEvent subtype throws
        // ClassCastException here.
        this.manager.authenticateSmsOtp(this.username, this.authService, (SuccessEvent) e);
    }
}
