/*
 * Routes each QueryEvent to one of several handlers chosen by an integer variant fixed in the
 * constructor, so a single Callback class serves several call sites.
 */
package com.evvetia.axolotl.android.anrlib.utils.anrlib.v2;

import com.evvetia.commons.android.anrlib.fragments.DialogLoginFragment;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.security.requests.OauthQueries;

public final class EventCallback implements Callback {
    public final int variant;

    public EventCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Dispatches the event to the handler selected at construction time
        switch (variant) {
            case 0:
                AnrLibAxolotlAuthentUtils.handleQueryEvent(event);
                return;
            case 1:
                // Variant 1 breaks out without calling any handler, so the event is ignored.
                break;
            case 2:
                // The cast throws ClassCastException if a non-EndTransactionEvent arrives with
                // variant 2; likewise, any variant other than 0, 1 or 2 requires a FailureEvent.
                DialogLoginFragment.logSmsEndTransaction((EndTransactionEvent) event);
                break;
            default:
                OauthQueries.onFailure((FailureEvent) event);
                return;
        }
    }
}
