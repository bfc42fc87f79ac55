/*
 * Forwards an HTTP query event to one of two PremierAccesController handlers, chosen by the
 * selector given at construction. The controller and selector are final and never change
 * afterwards.
 */
package com.evvetia.commons.android.anrlib.premieracces;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

// Callback partagé : le sélecteur choisit le handler du contrôleur à appeler
public final class ControllerEndTransactionCallback implements Callback {
    public final PremierAccesController controller;
    public final int selector;

    public ControllerEndTransactionCallback(PremierAccesController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Selector 0 needs an EndTransactionEvent; any other value treats the event as a
        // SuccessEvent. Passing the wrong event kind for the selector throws ClassCastException.
        switch (selector) {
            case 0:
                this.controller.onCheckUserEndTransaction((EndTransactionEvent) event);
                break;
            default:
                this.controller.onStartFromLayoutSuccess((SuccessEvent) event);
        }
    }
}
