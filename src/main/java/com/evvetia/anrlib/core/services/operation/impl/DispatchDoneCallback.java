/*
 * Routes a resolved value to one of six handlers chosen by an integer kind, so one class can serve
 * as the done callback for several unrelated promises. The target is stored as Object and cast per
 * kind, so each caller must pair a kind with the matching target type.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import com.evvetia.anrlib.core.model.response.Response;
import com.evvetia.commons.android.anrlib.AuthenticationManager;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.beans.AnrLibContext;
import com.evvetia.commons.android.anrlib.dsp2.consent.ConsentSummaryFragment;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment;
import com.evvetia.commons.android.anrlib.dsp2.queries.responses.EnrolledTppInformationResponse;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public final class DispatchDoneCallback implements DoneCallback {
    public final int kind;
    public final Object target;

    public DispatchDoneCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone(final Object result) {
        // Kinds 0 to 4 each have their own branch. Any other value, for example 7 or -1, falls to
        // the payment branch, which expects a PaymentSummaryFragment target and a Response result.
        // A target or result of the wrong type makes its cast throw ClassCastException.
        switch (this.kind) {
            case 0: {
                ((Deferred) this.target).resolve((String) result);
                return;
            }
            case 1: {
                AuthenticationManager.handleVoidResult(((AuthenticationManager) this.target), ((Void) result));
                return;
            }
            case 2: {
                EnrollmentManager.handleEnrollmentDone(((AnrLibContext) this.target), ((Void) result));
                return;
            }
            case 3: {
                EnrollmentManager.handleEnrollmentResult(((EnrollmentManager) this.target), ((String) result));
                return;
            }
            case 4: {
                ConsentSummaryFragment.onEnrolledTppInformation(((ConsentSummaryFragment) this.target), ((EnrolledTppInformationResponse) result));
                return;
            }
            default: {
                PaymentSummaryFragment.onPaymentDone(((PaymentSummaryFragment) this.target), ((Response) result));
            }
        }
    }
}
