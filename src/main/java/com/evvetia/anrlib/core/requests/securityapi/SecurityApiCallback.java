/*
 * Callback that routes a query event to one of three static handlers, chosen by kind. Kind 0
 * handles the end of a revoke-enrollment transaction for a SecurityContext. Kind 1 resolves a
 * Deferred through OperationsService.resolveHashedPassword. Any other kind parses a subscription
 * list into an ArrayList for CheckEspace. The general constructor accepts any kind, target and
 * argument without checks, and the two-argument constructor fixes kind 1.
 */
package com.evvetia.anrlib.core.requests.securityapi;

import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;

import java.util.ArrayList;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public final class SecurityApiCallback implements Callback {
    /** The type of {@link #target}:
     * 0 = SecurityContext,
     * 1 = Deferred
     * other = ArrayList
     */
    public final int kind;

    /**
     * Type depends on {@link #kind} :
     * 0 = SecurityContext,
     * 1 = Deferred
     * other = ArrayList
     */
    public final Object target;

    /**
     * Second value passed to the handler: a String for kinds 0 and 1, and a
     * CheckEspace.CheckEspaceCallback for every other kind.
     */
    public final Object argument;

    public SecurityApiCallback(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for kind 1: target is the Deferred to resolve, and argument is the String passed
     * first to resolveHashedPassword.
     */
    public SecurityApiCallback(final DeferredObject target, final String argument) {
        this.kind = 1;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void onEvent(final QueryEvent queryEvent) {

        switch (kind) {
            case 0:
                // Kind 0 expects an EndTransactionEvent, not a SuccessEvent like the other
                // branches, so it must be registered for end-of-transaction events.
                SecurityApiQueries.onRevokeEnrollmentEnd((SecurityContext) this.target, (String) this.argument, (EndTransactionEvent) queryEvent);
                break;

            case 1:
                OperationsService.resolveHashedPassword((String) this.argument, (Deferred) this.target, (SuccessEvent) queryEvent);
                break;

            default:
                // The raw ArrayList is passed to the parser, which fills it in place.
                CheckEspace.parseAbonnementList((ArrayList) this.target, (CheckEspace.CheckEspaceCallback) this.argument, (SuccessEvent) queryEvent);
                break;
        }//fin de switch
    }
}
