/*
 * Hands a failed query event to one of two static failure handlers chosen by caseId.
 */
package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.security.requests.OauthQueries;

public final class FailureCallback implements Callback {
    public final int caseId;

    public FailureCallback(int caseId) {
        this.caseId = caseId;
    }

    @Override // com.evvetia.mobile.component.http.http.events.Callback
    public final void onEvent(QueryEvent queryEvent) {
        // Both branches cast to FailureEvent, so a QueryEvent of another class throws
        // ClassCastException; 0 goes to DialogLoginFragment.logSmsFailure and any other value to
        // OauthQueries.onFailure.
        switch (this.caseId) {
            case 0:
                DialogLoginFragment.logSmsFailure((FailureEvent) queryEvent);
                return;
            default:
                OauthQueries.onFailure((FailureEvent) queryEvent);
                return;
        }
    }
}
