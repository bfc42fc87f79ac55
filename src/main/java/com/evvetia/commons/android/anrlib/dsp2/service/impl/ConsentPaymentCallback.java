package com.evvetia.commons.android.anrlib.dsp2.service.impl;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.impl.DeferredObject;

/**
 * Forwards a query event to the handler selected by {@code mBranch}.
 */
public final class ConsentPaymentCallback implements Callback {
    public final int mBranch;

    public final DeferredObject mDeferred;
    public ConsentPaymentCallback(DeferredObject pDeferred, int pBranch) {
        mBranch = pBranch;
        mDeferred = pDeferred;
    }

    @Override
    public void onEvent(QueryEvent event) {
        // Only 0 selects the failure handler. Every other branch value resolves with a
        // SuccessEvent, so an unexpected branch number lands there and a FailureEvent would throw
        // ClassCastException.
        switch (mBranch) {
            case 0: {
                ConsentService.handleTppInformationsFailure(mDeferred, (FailureEvent) event);
            }
            break;
            default: {
                PaymentService.resolvePatchPSUid(mDeferred, (SuccessEvent) event);
            }
            break;
        }

    }
}
