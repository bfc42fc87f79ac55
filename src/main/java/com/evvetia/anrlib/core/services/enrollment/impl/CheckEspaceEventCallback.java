/*
 * Keeps three untyped values and a kind, so that one Callback can forward a successful query event
 * to either of two static handlers: EnrollmentService.onActivateSuccess or
 * CheckEspace.onCheckUserSuccess.
 */
package com.evvetia.anrlib.core.services.enrollment.impl;

import android.content.Context;

import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.authentication.SecurityContext;

import java.util.ArrayList;

import org.jdeferred.Deferred;

public final class CheckEspaceEventCallback implements Callback {

    /**
     * Any kind other than 0 selects the CheckEspace branch. Each caller must therefore store
     * first, second and third in the order that branch casts them.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CheckEspaceEventCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onEvent(QueryEvent queryEvent) {
        // Every branch casts the event to SuccessEvent, so a failure event arriving here throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                EnrollmentService.onActivateSuccess((SecurityContext) first, (String) second, (Deferred) third, (SuccessEvent) queryEvent);
                break;
            }
            default: {
                CheckEspace.onCheckUserSuccess((ArrayList) first, (CheckEspace.CheckEspaceCallback) second, (Context) third, (SuccessEvent) queryEvent);
                break;
            }
        }
    }

}
