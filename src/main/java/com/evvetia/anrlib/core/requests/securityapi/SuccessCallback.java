/*
 * Callback that forwards a success event to one of two static handlers, chosen by a kind set once
 * in the constructor. Kind 0 goes to SecurityApiQueries.onAccessCodeForNumPersSuccess; any other
 * value goes to OperationsService.logRegisterNotificationSuccess.
 */
package com.evvetia.anrlib.core.requests.securityapi;

import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

public final class SuccessCallback implements Callback {


    /**
     * Only 0 is special; every other value selects the default branch.
     */
    public final int kind;

    public SuccessCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(final QueryEvent queryEvent) {

        // Both branches cast the event to SuccessEvent, so any other event type throws a
        // ClassCastException.
        switch (kind) {
            case 0:
                SecurityApiQueries.onAccessCodeForNumPersSuccess((SuccessEvent) queryEvent);
                break;

            default:
                OperationsService.logRegisterNotificationSuccess((SuccessEvent) queryEvent);
                break;
        }

    }
}
