package com.evvetia.commons.android.anrlib.dsp2.service.impl;

import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService;
import com.evvetia.commons.android.anrlib.operation.SensibleOperationManager;
import com.evvetia.mobile.component.http.http.HttpResponse;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.impl.DeferredObject;

/**
 * Forwards a query event to the handler selected by {@code mBranch}.
 */
public final class SensibleDeferredCallback implements Callback {
    public final int mBranch;

    public final DeferredObject mDeferred;
    /**
     * The branch and the deferred are fixed at construction and never change.
     */
    public SensibleDeferredCallback(DeferredObject pDeferred, int pBranch) {
        mBranch = pBranch;
        mDeferred = pDeferred;
    }

    @Override
    public void onEvent(QueryEvent event) {
        // Branch 0 rejects with UNKNOWN whatever the event, 1 needs a SuccessEvent, and every other
        // value a FailureEvent passed to the sensible-operation manager; any other event type
        // throws ClassCastException.
        switch (mBranch) {
            case 0: {
                mDeferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN);
            }
            break;
            case 1: {
                mDeferred.resolve(new HttpResponse((SuccessEvent) event));
            }
            break;
            default: {
                SensibleOperationManager.Companion.rejectNoneModeFailure(mDeferred, (FailureEvent) event);
            }
        }

    }
}
