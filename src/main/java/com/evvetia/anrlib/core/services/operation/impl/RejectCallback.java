/*
 * Handles a failed authentication step by kind. Kind 0 rejects the stored deferred directly with
 * the AuthenticationError. Any other value hands the deferred and the error to
 * SecurityService.handleAuthenticationFailure.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.security.impl.SecurityService;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;
import org.jdeferred.impl.DeferredObject;

public final class RejectCallback implements FailCallback {
    public final int kind;
    public final Deferred deferred;

    public RejectCallback(DeferredObject deferred, int kind) {
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public final void onFail(final Object error) {
        // Both branches cast the error to AuthenticationError, so any other failure type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                this.deferred.reject((IAuthenticationService.AuthenticationError) error);
                return;
            }
            default: {
                SecurityService.handleAuthenticationFailure(this.deferred, ((IAuthenticationService.AuthenticationError) error));
            }
        }
    }
}
