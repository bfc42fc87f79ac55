/*
 * Callback that routes a query event to one of three static handlers, chosen by a kind integer
 * supplied by the caller. Kinds 0 and 1 handle a success event, for the security context and the
 * PremierAccesController respectively. Any other kind forwards a failure event to
 * ExternalIdService. The constructor does not check that target matches kind, so a mismatched pair
 * fails with a ClassCastException only when the event arrives.
 */
package com.evvetia.anrlib.core.requests.securityapi;

import com.evvetia.commons.android.anrlib.premieracces.PremierAccesController;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;
import com.evvetia.mobile.component.security.services.externalid.ExternalIdService;

public final class ExternalIdCallback implements Callback {
    /** Selects the handler and the type of {@link #target} */
    public final int kind;

    /**
     * Type depends on {@link #kind} :
     * 0 = {@link SecurityContext}
     * 1 = {@link PremierAccesController}
     * other = {@link ExternalIdService}
     */
    public final Object target;

    public ExternalIdCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(final QueryEvent queryEvent) {

        switch (kind) {
            case 0:
                // Kinds 0 and 1 need a SuccessEvent; the cast throws on any other event type.
                SecurityApiQueries.onDisableBiometrySuccess((SecurityContext )this.target, (SuccessEvent) queryEvent);
                break;

            case 1:
                PremierAccesController.onStartSuccess((PremierAccesController)this.target, (SuccessEvent) queryEvent);
                break;

            default:
                // The default branch expects a FailureEvent. A success event delivered here throws
                // a ClassCastException.
                ExternalIdService.forwardExternalIdFailure((ExternalIdService) this.target, (FailureEvent) queryEvent);
                break;
        }



    }
}
