/*
 * Adapts an HTTP query callback to a jdeferred promise for a consent call, settling the deferred
 * according to the branch fixed at construction.
 */
package com.evvetia.commons.android.anrlib.dsp2.service.impl;

import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService;
import com.evvetia.mobile.component.http.http.HttpResponse;
import com.evvetia.mobile.component.http.http.events.Callback;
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
        // Branch 0 rejects with the UNKNOWN consent error reason without reading the event. Every
        // other value resolves with the event wrapped in HttpResponse, so the event must then be a
        // SuccessEvent or the cast throws.
        switch (mBranch) {
            case 0: {
                mDeferred.reject(IConsentService.ConsentApiError.Reason.UNKNOWN);
            }
            break;
            default: {
                mDeferred.resolve(new HttpResponse((SuccessEvent) event));
            }
            break;
        }

    }
}
