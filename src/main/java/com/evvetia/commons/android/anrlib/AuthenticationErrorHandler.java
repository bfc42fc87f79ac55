/*
 * Promise failure callback that hands the failure to one of two AuthenticationManager error
 * methods, chosen by kind.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;

import org.jdeferred.FailCallback;

public final class AuthenticationErrorHandler implements FailCallback {
    // selects which error handler is run
    public final int kind;
    public final AuthenticationManager manager;

    public AuthenticationErrorHandler(AuthenticationManager authenticationManager, int kind) {
        this.kind = kind;
        this.manager = authenticationManager;
    }

    @Override
    public final void onFail(Object error) {
        // Kind 0 calls showCrossCanalMCodeError and any other value calls showTotpLoginError; the
        // failure must be an AuthenticationError, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.manager.showCrossCanalMCodeError((IAuthenticationService.AuthenticationError) error);
                return;
            default:
                this.manager.showTotpLoginError((IAuthenticationService.AuthenticationError) error);
                return;
        }
    }
}
