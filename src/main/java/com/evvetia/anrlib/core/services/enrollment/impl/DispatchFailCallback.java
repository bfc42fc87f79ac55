/*
 * Dispatches a JDeferred failure value to one of four static handlers chosen by kind, passing
 * target first. EnrollmentService receives exceptions, AuthenticationManager and EnrollmentManager
 * receive authentication errors, and ConsentSummaryFragment receives consent responses.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentSummaryFragment;

import org.jdeferred.FailCallback;
import org.jdeferred.impl.DeferredObject;

public final class DispatchFailCallback implements FailCallback {

    /**
     * Its runtime type must match the branch for kind: a DeferredObject for 0, an
     * AuthenticationManager for 1, an EnrollmentManager for 2 and a ConsentSummaryFragment
     * otherwise.
     */
    public final Object target;
    public final int kind;

    public DispatchFailCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFail(Object o) {
        // Any kind outside 0 to 2 reaches the consent branch, which casts the value to Response.
        switch (kind) {
            case 0: {
                EnrollmentService.onEnrollmentError((DeferredObject) target, (Exception) o);
                break;
            }
            case 1: {
                AuthenticationManager.onAuthenticationFailed((AuthenticationManager) target, (IAuthenticationService.AuthenticationError) o);
                break;
            }
            case 2: {
                EnrollmentManager.onEnrollmentAuthenticationFailed((EnrollmentManager) target, (IAuthenticationService.AuthenticationError) o);
                break;
            }
            default: {
                ConsentSummaryFragment.onConsentFailed((ConsentSummaryFragment) target, (Response) o);
                break;
            }
        }
    }
}
