package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.ANRLibCoreError;

import org.jdeferred.FailCallback;

/**
 * Routes a promise failure to an AuthenticationManager error handler chosen by kind.
 */
public final class AuthenticationFailHandler implements FailCallback {
    // selects which error handler is run
    public final int kind;
    public final AuthenticationManager manager;
    public final Object argument;

    public AuthenticationFailHandler(AuthenticationManager authenticationManager, Object obj, int i) {
        this.kind = i;
        this.manager = authenticationManager;
        this.argument = obj;
    }

    @Override
    public final void onFail(Object obj) {
        // Kinds 0 and 1 need a String argument; any other kind needs ConnectionMcodeParams. The
        // failure must always be an ANRLibCoreError.
        switch (this.kind) {
            case 0:
                this.manager.handleTotpEnrollmentError((String) this.argument, (ANRLibCoreError) obj);
                return;
            case 1:
                this.manager.handleMCodeCrossCanalValidationEnrollmentError((String) this.argument, (ANRLibCoreError) obj);
                return;
            default:
                this.manager.handleMCodeEnrollmentError((AuthenticationManager.ConnectionMcodeParams) this.argument, (ANRLibCoreError) obj);
                return;
        }
    }
}
