/*
 * Routes an HTTP event to either a PremierAccesController or an ExternalIdService, depending on
 * the selector set at construction. The target is held as Object, so its type is checked only by
 * the cast when an event arrives.
 */
package com.evvetia.commons.android.anrlib.premieracces;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.security.services.externalid.ExternalIdService;

/**
 * Callback partagé : le sélecteur détermine le type de la cible et le handler appelé.
 */
public final class ExternalIdEventCallback implements Callback {
    public final int selector;
    public final Object target;

    public ExternalIdEventCallback(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Selector 0 expects an EndTransactionEvent for the controller; any other value expects a
        // FailureEvent for the service.
        switch (selector) {
            case 0:
                ((PremierAccesController) target).onValiderEtape2EndTransaction((EndTransactionEvent) event);
                break;
            default:
                ((ExternalIdService) target).onJwtFailure((FailureEvent) event);
        }
    }
}
