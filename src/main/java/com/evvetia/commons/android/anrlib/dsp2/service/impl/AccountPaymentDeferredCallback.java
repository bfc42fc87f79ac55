/*
 * Adapts an HTTP query callback to a jdeferred promise. The branch fixed at construction decides
 * whether the incoming event resolves or rejects the deferred, and in what shape.
 */
package com.evvetia.commons.android.anrlib.dsp2.service.impl;

import com.evvetia.mobile.component.http.http.HttpResponse;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.impl.DeferredObject;

/**
 * Forwards a query event to the handler selected by {@code mBranch}.
 */
public final class AccountPaymentDeferredCallback implements Callback {
    public final int mBranch;

    public final DeferredObject mDeferred;
    public AccountPaymentDeferredCallback(DeferredObject pDeferred, int pBranch) {
        mBranch = pBranch;
        mDeferred = pDeferred;
    }

    @Override
    public void onEvent(QueryEvent event) {
        // Branch 0 resolves with the success event's typed response, and 1 rejects with the
        // failure wrapped in HttpResponse. Any other value resolves with the success wrapped in
        // HttpResponse. An event of the wrong type throws ClassCastException.
        switch (mBranch) {
            case 0: {
                mDeferred.resolve(((SuccessEvent) event).getTypedResponse());
            }
            break;
            case 1: {
                mDeferred.reject(new HttpResponse((FailureEvent) event));
            }
            break;
            default:
                mDeferred.resolve(new HttpResponse((SuccessEvent) event));
        }

    }
}
