/*
 * Promise failure callback that pairs an AuthenticationManager with one extra argument and
 * forwards that argument and the ANRLibCoreError failure to one of three enrollment error
 * handlers, chosen by kind.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.ANRLibCoreError;

import org.jdeferred.FailCallback;

public final class AuthenticationFailHandler implements FailCallback {
    // selects which error handler is run
    public final int kind;
    public final AuthenticationManager manager;
    public final Object argument;

    public AuthenticationFailHandler(AuthenticationManager authenticationManager, Object argument, int kind) {
        this.kind = kind;
        this.manager = authenticationManager;
        this.argument = argument;
    }

    @Override
    public final void onFail(Object error) {
        // Kinds 0 and 1 need a String argument, for TOTP and cross-canal M-code validation errors;
        // any other kind needs a ConnectionMcodeParams. A mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.manager.handleTotpEnrollmentError((String) this.argument, (ANRLibCoreError) error);
                return;
            case 1:
                this.manager.handleMCodeCrossCanalValidationEnrollmentError((String) this.argument, (ANRLibCoreError) error);
                return;
            default:
                this.manager.handleMCodeEnrollmentError((AuthenticationManager.ConnectionMcodeParams) this.argument, (ANRLibCoreError) error);
                return;
        }
    }
}
