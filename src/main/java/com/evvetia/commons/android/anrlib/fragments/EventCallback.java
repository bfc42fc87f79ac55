/*
 * Routes a query event to one of two static handlers chosen by caseId; no fragment is held, only
 * the selector.
 */
package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

public final class EventCallback implements Callback {
    public final int caseId;

    public EventCallback(int caseId) {
        this.caseId = caseId;
    }

    @Override // com.evvetia.mobile.component.http.http.events.Callback
    public final void onEvent(QueryEvent queryEvent) {
        // 0 casts the event to SuccessEvent for logSmsSuccess and any other value casts it to
        // FailureEvent for logContinuerFailure, so a mismatched event class throws
        // ClassCastException.
        switch (this.caseId) {
            case 0:
                DialogLoginFragment.logSmsSuccess((SuccessEvent) queryEvent);
                return;
            default:
                PremierAccesController.logContinuerFailure((FailureEvent) queryEvent);
                return;
        }
    }
}
