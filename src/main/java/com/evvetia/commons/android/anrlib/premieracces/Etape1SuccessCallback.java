/*
 * Forwards a successful HTTP response to a PremierAccesController handler, passing along the
 * PremierAccesEtape1Fragment captured at construction. The handler therefore gets both the event
 * and that fragment, and the selector decides which handler is called.
 */
package com.evvetia.commons.android.anrlib.premieracces;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

// Callback partagé : le sélecteur choisit le handler du contrôleur à appeler pour le fragment
public final class Etape1SuccessCallback implements Callback {
    public final PremierAccesController controller;
    public final PremierAccesEtape1Fragment fragment;
    public final int selector;

    public Etape1SuccessCallback(PremierAccesController controller, PremierAccesEtape1Fragment fragment, int selector) {
        this.selector = selector;
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Selector 0 calls handleModifyPasswordSuccess and any other value calls
        // onPasswordStrengthSuccess. Both branches cast the event to SuccessEvent, so any other
        // event type throws ClassCastException.
        switch (selector) {
            case 0:
                this.controller.handleModifyPasswordSuccess(this.fragment, (SuccessEvent) event);
                break;
            default:
                this.controller.onPasswordStrengthSuccess(this.fragment, (SuccessEvent) event);
        }
    }
}
