/*
 * Sends a jdeferred failure, cast to AuthenticationError, to one of two EnrollmentManager
 * handlers. Kind 0 reports a failed mCode customisation; any other kind reports a failed
 * enrollment request.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;

import org.jdeferred.FailCallback;

public final class EnrollmentFailCallback implements FailCallback {
    public final int kind;
    public final EnrollmentManager manager;

    public EnrollmentFailCallback(EnrollmentManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onFail(Object error) {
        switch (this.kind) {
            case 0:
                this.manager.onCustomiseMcodeError((IAuthenticationService.AuthenticationError) error);
                break;
            // Every kind except 0 is handled as an enrollment request failure.
            default:
                this.manager.onRequestEnrollmentError((IAuthenticationService.AuthenticationError) error);
                break;
        }
    }
}
