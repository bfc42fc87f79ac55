/*
 * Routes an HTTP query event to one of three handlers chosen by kind. Kind 0 marks a security
 * action as not authenticated and ignores the event. Kind 1 forwards the event as a failure to a
 * CheckEspace callback, and any other kind forwards it as a success to an ExternalIdService.
 */
package com.evvetia.axolotl.android.anrlib.data;

import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.externalid.ExternalIdService;

/**
 * Dispatches the onEvent callback.
 *
 */
public final class EventDispatcher<Q extends QueryEvent> implements Callback<Q> {

    public final int kind;
    public final Object target;

    public EventDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(Q event) {
        // The target and the event are both cast without a check. If either type does not match
        // the kind, a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                ((AnrLibAxolotlSecurityAction) this.target).markAuthenticated(false);
                return;
            case 1:
                CheckEspace.propagateCheckFailure((CheckEspace.CheckEspaceCallback) this.target, (FailureEvent) event);
                return;
            default:
                ExternalIdService.forwardExternalIdSuccess((ExternalIdService) this.target, (SuccessEvent) event);
        }
    }
}
