/*
 * Settles a jdeferred promise from an HTTP query event, with a branch chosen at construction
 * selecting success, failure or no-connection handling.
 */
package com.evvetia.commons.android.anrlib.dsp2.service.impl;

import com.evvetia.mobile.component.http.http.HttpResponse;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.http.TotpQueryBuilder;

import org.jdeferred.impl.DeferredObject;

/**
 * Forwards a query event to the handler selected by {@code mBranch}.
 */
public final class TotpPaymentCallback implements Callback {
    public final int mBranch;

    public final DeferredObject mDeferred;
    public TotpPaymentCallback(DeferredObject pDeferred, int pBranch) {
        mBranch = pBranch;
        mDeferred = pDeferred;
    }

    @Override
    public void onEvent(QueryEvent event) {
        // Branch 0 resolves with the SuccessEvent wrapped in HttpResponse, and 1 rejects with the
        // wrapped FailureEvent. Any other value passes the deferred and a NoInternetEvent to
        // TotpQueryBuilder.rejectOnNoInternet. Each cast throws ClassCastException if the event is
        // of another type.
        switch (mBranch) {
            case 0: {
                mDeferred.resolve(new HttpResponse((SuccessEvent) event));
            }
            break;
            case 1: {
                mDeferred.reject(new HttpResponse((FailureEvent) event));
            }
            break;
            default: {
                TotpQueryBuilder.rejectOnNoInternet(mDeferred, (NoInternetEvent) event);
            }
        }

    }
}
