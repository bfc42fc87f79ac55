/*
 * Routes one HTTP event callback to one of two receivers: the selector fixed at construction
 * picks, on each event, the type the target is cast to and the event subtype to expect.
 */
package com.evvetia.commons.android.anrlib.premieracces;

import com.evvetia.commons.android.anrlib.rest.domiapi.CheckEspace;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;

/**
 * Callback partagé : le sélecteur détermine le type de la cible et le handler appelé.
 */
public final class CheckEspaceFailureCallback implements Callback {
    public final int selector;
    public final Object target;

    public CheckEspaceFailureCallback(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Any nonzero selector, not only 1, takes the default branch. A target or event of the
        // wrong type throws ClassCastException here, when the event arrives, not at construction.
        switch (selector) {
            case 0:
                ((PremierAccesController) target).onShowEtape2EndTransaction((EndTransactionEvent) event);
                break;
            default:
                CheckEspace.propagateCheckError((CheckEspace.CheckEspaceCallback) target, (FailureEvent) event);
        }
    }
}
