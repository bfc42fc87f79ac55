/*
 * Routes an HTTP query event either into a jdeferred promise or to a premier-access controller.
 * The branch chosen at construction also fixes what the untyped target must be.
 */
package com.evvetia.commons.android.anrlib.dsp2.service.impl;

import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController;
import com.evvetia.mobile.component.http.http.HttpResponse;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.impl.DeferredObject;

/**
 * Forwards a query event to the handler selected by {@code mBranch}.
 */
public final class ConsentPremierCallback implements Callback {
    public final int mBranch;

    /**
     * Must be a DeferredObject when mBranch is 0 or 1, and a PremierAccesController for any other
     * value. A mismatch throws ClassCastException only once an event arrives.
     */
    public final Object mTarget;
    public ConsentPremierCallback(Object pTarget, int pBranch) {
        mBranch = pBranch;
        mTarget = pTarget;
    }

    @Override
    public void onEvent(QueryEvent event) {
        // Branch 0 expects a SuccessEvent, while 1 and the default expect a FailureEvent.
        switch (mBranch) {
            case 0: {
                ((DeferredObject) mTarget).resolve(((SuccessEvent) event).getTypedResponse());
            }
            break;
            case 1: {
                ((DeferredObject) mTarget).reject(new HttpResponse((FailureEvent) event));
            }
            break;
            default:
                ((PremierAccesController) mTarget).onStartFailure((FailureEvent) event);
        }

    }
}
