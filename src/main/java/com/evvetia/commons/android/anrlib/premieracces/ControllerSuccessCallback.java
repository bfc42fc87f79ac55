/*
 * Forwards an HTTP query event to a PremierAccesController handler picked by the constructor's
 * selector. The event is cast to SuccessEvent in both branches.
 */
package com.evvetia.commons.android.anrlib.premieracces;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

// Callback partagé : le sélecteur choisit le handler du contrôleur à appeler
public final class ControllerSuccessCallback implements Callback {
    public final PremierAccesController controller;
    public final int selector;

    public ControllerSuccessCallback(PremierAccesController controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Selector 0 routes to parseUserNames. Every nonzero value, not only 1, routes to
        // onInfoPersonCoordSuccess, so an unexpected selector reaches the second handler without
        // any error.
        switch (selector) {
            case 0:
                this.controller.parseUserNames((SuccessEvent) event);
                break;
            default:
                controller.onInfoPersonCoordSuccess((SuccessEvent) event);
        }
    }
}
