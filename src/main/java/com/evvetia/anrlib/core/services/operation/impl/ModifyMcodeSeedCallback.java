/*
 * On each event, forwards the context, the three texts and the deferred captured at construction,
 * together with the event, to OperationsService.handleModifyMcodeSeedSuccess.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import android.content.Context;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Passes a successful event, together with the captured context, texts and deferred, to
 * OperationsService.handleModifyMcodeSeedSuccess. Any QueryEvent other than SuccessEvent throws
 * ClassCastException.
 */
public final class ModifyMcodeSeedCallback implements Callback {
    /**
     * Declared as the Deferred interface, while the constructor accepts only a DeferredObject. The
     * stored object keeps its concrete type, but only the interface is exposed.
     */
    public final Deferred deferred;
    public final Context context;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public ModifyMcodeSeedCallback(Context context, String firstText, String secondText, String thirdText,
            DeferredObject deferred) {
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.deferred = deferred;
    }

    @Override
    public final void onEvent(final QueryEvent event) {
        // The fields are final, so repeated events hand over the same deferred every time.
        OperationsService.handleModifyMcodeSeedSuccess(this.context, this.firstText, this.secondText, this.thirdText, this.deferred, ((SuccessEvent) event));
    }
}
