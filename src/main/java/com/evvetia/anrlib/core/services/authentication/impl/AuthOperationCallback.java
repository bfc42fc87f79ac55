/*
 * Carries an index and three untyped captured values, and on a query event forwards them, cast to
 * the types the chosen static handler expects. Indexes 0 and 1 pass a success event to
 * AuthenticationService resolvers, and any other index passes a failure event to
 * SouscriptionNotificationManager. The casts run only when the event fires, so a value of the
 * wrong type fails then with ClassCastException, not at construction.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.domi.notificationapi.shared.model.v2.appareil.Appareil;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.push.SouscriptionNotificationManager;
import com.evvetia.mobile.component.security.model.AuthenticationMode;

import java.util.List;

import org.jdeferred.Deferred;

/**
 * Routes a query event to the handler selected by {@code index}, casting the captured values as needed.
 */
public final class AuthOperationCallback implements Callback {

    public final int index;
    /**
     * The meaning of first, second and third depends on index: for 0 and 1 they must be a String,
     * an AuthenticationMode and a Deferred; for any other index they must be a
     * SouscriptionNotificationManager, an Appareil and a List.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AuthOperationCallback(int index, Object first, Object second, Object third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        switch (index) {
            case 0:
                AuthenticationService.resolveStrongOperation((String) first, (AuthenticationMode) second, (Deferred) third, (SuccessEvent) queryEvent);
                break;
            case 1:
                AuthenticationService.resolveOauthLogin((String) first, (AuthenticationMode) second, (Deferred) third, (SuccessEvent) queryEvent);
                break;
            default:
                SouscriptionNotificationManager.onApplicationCreationFailure((SouscriptionNotificationManager) first,
                        (Appareil) second,
                        (List) third,
                        (FailureEvent) queryEvent
                );
                break;
        }
    }


}
