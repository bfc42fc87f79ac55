/*
 * Passes a failure from one promise on to the stored deferred, rejecting it with the same error
 * object. The kind only decides which error type the value is cast to first.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

public final class DeferredRejectCallback implements FailCallback {
    public final int kind;
    public final Deferred deferred;

    public DeferredRejectCallback(Deferred deferred, int kind) {
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public final void onFail(final Object error) {
        Deferred deferred = null;
        switch (this.kind) {
            case 0: {
                deferred = this.deferred;
                break;
            }
            case 1: {
                deferred = this.deferred;
                break;
            }
            default: {
                deferred = this.deferred;
                break;
            }
        }
        Object o = null;
        // Kind 0 expects an ANRLibCoreError, kind 1 an Exception, and any other value an
        // AuthenticationError. A mismatched error throws ClassCastException and the deferred is
        // not rejected. Every kind picks the same deferred above.
        switch (this.kind) {
            case 0: {
                o = (ANRLibCoreError) error;
                break;
            }
            case 1: {
                o = (Exception) error;
                break;
            }
            default: {
                o = (IAuthenticationService.AuthenticationError) error;
                break;
            }
        }
        deferred.reject(o);
    }
}
