/*
 * Promise failure callback that routes the failure by kind to an enrollment check handler, a
 * biometry status handler or a TOTP client error handler, each of which receives the stored
 * target, the stored argument and the failure.
 */
package com.evvetia.commons.android.anrlib;

import android.content.Context;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.fingerprint.IFingerprintService;
import com.evvetia.commons.android.anrlib.callback.EnrollmentStatusCallback;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.mobile.component.http.http.QueryBuilder;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;

import org.jdeferred.FailCallback;

public final class FailureDispatcher implements FailCallback {
    // selects which error handler is run
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come as kind, target, argument.
     */
    public FailureDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onFail(Object obj) {
        // Kind 0 needs an EnrollmentManager target, an EnrollmentStatusCallback argument and an
        // AuthenticationError failure, and kind 1 a FingerprintManager, a BiometryStatusCallback
        // and a FingerprintError. Any other kind needs a QueryBuilder.QueryImpl, a Context and an
        // Exception for TotpQueryBuilder.handleTotpClientException. A mismatched type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((EnrollmentManager) this.target).onCheckEnrolledError((EnrollmentStatusCallback) this.argument, (IAuthenticationService.AuthenticationError) obj);
                return;
            case 1:
                FingerprintManager.handleBiometryStatusError((FingerprintManager) this.target, (FingerprintManager.BiometryStatusCallback) this.argument, (IFingerprintService.FingerprintError) obj);
                return;
            default:
                TotpQueryBuilder.handleTotpClientException((QueryBuilder.QueryImpl) this.target, (Context) this.argument, (Exception) obj);
                return;
        }
    }
}
