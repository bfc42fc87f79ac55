/*
 * Promise success callback holding a username, two secrets and an authentication service. When the
 * promise resolves with a String, it passes them all with that string to
 * AuthenticationManager.authenticateCrossCanalByBiometry.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;

import org.jdeferred.DoneCallback;

public final class AuthenticationTokenCallback implements DoneCallback {
    public final IAuthenticationService authService;
    public final String firstSecret;
    public final AuthenticationManager manager;
    public final String secondSecret;
    public final String username;

    /**
     * Here the service comes first, while in the forwarded call the manager comes first; the two
     * secrets keep their order.
     */
    public AuthenticationTokenCallback(AuthenticationService authenticationService, AuthenticationManager authenticationManager, String username, String firstSecret, String secondSecret) {
        this.manager = authenticationManager;
        this.username = username;
        this.authService = authenticationService;
        this.firstSecret = firstSecret;
        this.secondSecret = secondSecret;
    }

    @Override
    public final void onDone(Object result) {
        // The resolved value must be a String or the cast throws ClassCastException; it is passed
        // last, after both secrets.
        this.manager.authenticateCrossCanalByBiometry(this.username, this.authService, this.firstSecret, this.secondSecret, (String) result);
    }
}
