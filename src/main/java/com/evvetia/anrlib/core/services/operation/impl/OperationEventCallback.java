/*
 * Feeds an HTTP query event back into the mcode-choice flow. It passes the stored context,
 * security channel, three strings and deferred, together with the event, to
 * OperationsService.continueChooseMcode.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import android.content.Context;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.model.SecuChannel;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public final class OperationEventCallback implements Callback {
    public final Deferred deferred;
    public final Context context;
    public final String firstText;
    public final String secondText;
    public final SecuChannel secuChannel;
    public final String thirdText;

    /**
     * Takes a DeferredObject but stores it as a plain Deferred, the type the continuation accepts.
     */
    public OperationEventCallback(Context context, SecuChannel secuChannel, String firstText, String secondText,
            String thirdText, DeferredObject deferred) {
        this.context = context;
        this.secuChannel = secuChannel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.deferred = deferred;
    }

    /**
     * The event is always cast to SuccessEvent, so this callback must only receive success events;
     * any other QueryEvent subtype throws ClassCastException.
     */
    @Override
    public final void onEvent(final QueryEvent event) {
        OperationsService.continueChooseMcode(this.context, this.secuChannel, this.firstText, this.secondText, this.thirdText, this.deferred, ((SuccessEvent) event));
    }
}
