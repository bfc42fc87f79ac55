/*
 * Sends a failed jdeferred promise to one of three AuthenticationManager error handlers, chosen by
 * the kind fixed at construction. Kinds 0 and 1 expect params to be a String and the failure to be
 * an ANRLibCoreError. Any other kind expects ConnectionMcodeParams and an AuthenticationError.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;

import org.jdeferred.FailCallback;

public final class AuthenticationFailCallback implements FailCallback {
    public final int kind;
    public final AuthenticationManager manager;
    public final Object params;

    public AuthenticationFailCallback(AuthenticationManager manager, Object params, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.params = params;
    }

    @Override
    public final void onFail(Object object) {
        switch (kind) {
            case 0:
                manager.handleTotpCrossCanalValidationEnrollmentError((String) params, (ANRLibCoreError) object);
                break;
            case 1:
                manager.handleCrossCanalBiometryEnrollmentError((String) params, (ANRLibCoreError) object);
                break;
            // Any kind other than 0 and 1 ends here, so params must then be a
            // ConnectionMcodeParams or the cast throws ClassCastException.
            default:
                manager.showMCodeLoginError((AuthenticationManager.ConnectionMcodeParams) params, (IAuthenticationService.AuthenticationError) object);
                break;
        }
    }
}
