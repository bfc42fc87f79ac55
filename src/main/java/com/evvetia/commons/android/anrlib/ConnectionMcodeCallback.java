/*
 * Promise success callback that, once a String result arrives, calls
 * AuthenticationManager.strongAuthenticateMCode with the stored service, the M-code parameters and
 * that string.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService;

import org.jdeferred.DoneCallback;

public final class ConnectionMcodeCallback implements DoneCallback {
    public final IAuthenticationService authService;
    public final AuthenticationManager.ConnectionMcodeParams mcodeParams;
    public final AuthenticationManager manager;

    public ConnectionMcodeCallback(AuthenticationManager authenticationManager, AuthenticationService authenticationService, AuthenticationManager.ConnectionMcodeParams connectionMcodeParams) {
        this.manager = authenticationManager;
        this.authService = authenticationService;
        this.mcodeParams = connectionMcodeParams;
    }

    @Override
    public final void onDone(Object result) {
        // The result is cast to String and passed last; a null result is passed on as null.
        this.manager.strongAuthenticateMCode(this.authService, this.mcodeParams, (String) result);
    }
}
