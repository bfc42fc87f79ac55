/*
 * Handles a JDeferred failure according to kind. Kind 0 passes the failure on by rejecting the
 * DeferredObject held in target with it as an AuthenticationError. Any other kind hands it, as an
 * HttpResponse, to PaymentSummaryFragment.onPaymentFailed together with the fragment held in
 * target.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment;
import com.evvetia.mobile.component.http.http.HttpResponse;

import org.jdeferred.FailCallback;
import org.jdeferred.impl.DeferredObject;

public final class DeferredFailCallback implements FailCallback {

    public final Object target;
    public final int kind;

    public DeferredFailCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFail(Object o) {
        switch (kind) {
            case 0: {
                ((DeferredObject) target).reject((IAuthenticationService.AuthenticationError) o);
                break;
            }
            default: {
                PaymentSummaryFragment.onPaymentFailed((PaymentSummaryFragment) target, (HttpResponse) o);
                break;
            }
        }
    }
}
