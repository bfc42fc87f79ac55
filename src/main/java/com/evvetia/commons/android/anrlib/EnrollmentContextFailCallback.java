/*
 * Turns a jdeferred failure into a call to the static EnrollmentManager.onRevokeRefreshError,
 * passing the flag and AnrLibContext captured at construction and the failure cast to
 * AuthenticationError.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;

import org.jdeferred.FailCallback;

public final class EnrollmentContextFailCallback implements FailCallback {
    /**
     * Passed unchanged as the first argument of onRevokeRefreshError.
     */
    public final boolean enabled;
    public final AnrLibContext context;

    public EnrollmentContextFailCallback(AnrLibContext context, boolean enabled) {
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final void onFail(Object object) {
        EnrollmentManager.onRevokeRefreshError(enabled, context, (IAuthenticationService.AuthenticationError) object);
    }
}
