/*
 * Reacts to a JDeferred failure that carries an AuthenticationError. Kinds 0 and 1 reject the
 * DeferredObject held in target with that error, which forwards it along a promise chain. Any
 * other kind hands it to EnrollmentManager.onAuthenticationFailed for the manager held in target.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.commons.android.anrlib.EnrollmentManager;

import org.jdeferred.FailCallback;
import org.jdeferred.impl.DeferredObject;

public final class EnrollmentManagerFailCallback implements FailCallback {

    public final Object target;
    public final int kind;

    public EnrollmentManagerFailCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFail(Object o) {
        // Kinds 0 and 1 behave identically, so choosing between them changes nothing at run time.
        switch (kind) {
            case 0: {
                ((DeferredObject) target).reject((IAuthenticationService.AuthenticationError) o);
                break;
            }
            case 1: {
                ((DeferredObject) target).reject((IAuthenticationService.AuthenticationError) o);
                break;
            }
            default: {
                EnrollmentManager.onAuthenticationFailed((EnrollmentManager) target, (IAuthenticationService.AuthenticationError) o);
                break;
            }
        }
    }
}
