package com.evvetia.anrlib.core.services.enrollment.impl;

import com.evvetia.commons.android.anrlib.dsp2.service.impl.AccountService;
import com.evvetia.commons.android.anrlib.dsp2.service.impl.PaymentService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.impl.DeferredObject;

/**
 * Kind 0 is unregister success, 1 is accounts failure, 2 is validation success, and any other
 * value is validation failure. Each branch casts to the event subtype it expects.
 */
public final class AccountEventCallback implements Callback {

    public final DeferredObject deferred;
    public final int kind;

    public AccountEventCallback(DeferredObject deferred, int kind) {
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        switch (kind) {
            case 0: {
                EnrollmentService.onUnregisterSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
            case 1: {
                AccountService.onAccountsFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
            case 2: {
                PaymentService.onValidationSuccess(deferred, (SuccessEvent) queryEvent);
                break;
            }
            default: {
                PaymentService.onValidationFailure(deferred, (FailureEvent) queryEvent);
                break;
            }
        }
    }
}
