/*
 * Sends an HTTP query event, selected by kind, to one of three places. These are
 * activation-failure handling in EnrollmentService, initiation-failure handling in PaymentService,
 * or operation-success handling in SensibleOperationManager's companion. The stored DeferredObject
 * is passed along each time.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.commons.android.anrlib.dsp2.service.impl.PaymentService;
import com.evvetia.commons.android.anrlib.operation.SensibleOperationManager;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.impl.DeferredObject;

public final class SensibleOperationCallback implements Callback {

    /**
     * It is never settled here, and each handler receives it unchanged.
     */
    public final DeferredObject deferred;
    public final int kind;

    public SensibleOperationCallback(DeferredObject deferred, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        // Only kinds 0 and 1 take a FailureEvent. Every other kind, negative ones included, takes
        // the SuccessEvent branch.
        switch (kind) {
            case 0: {
                EnrollmentService.onActivateFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
            case 1: {
                PaymentService.onInitiationFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
            default: {
                SensibleOperationManager.Companion.onOperationSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
        }
    }
}
