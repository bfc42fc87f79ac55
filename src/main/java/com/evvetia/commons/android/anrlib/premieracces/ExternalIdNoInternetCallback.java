/*
 * Dispatches an HTTP event to a PremierAccesController success handler or an ExternalIdService
 * no-internet handler, as chosen by the constructor's selector. The Object target is cast on each
 * event, so a mismatched target shows up only then, as ClassCastException.
 */
package com.evvetia.commons.android.anrlib.premieracces;

import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.externalid.ExternalIdService;

/**
 * Callback partagé : le sélecteur détermine le type de la cible et le handler appelé.
 */
public final class ExternalIdNoInternetCallback implements Callback {
    public final int selector;
    public final Object target;

    public ExternalIdNoInternetCallback(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Selector 0 pairs the controller with a SuccessEvent; every other value pairs the service
        // with a NoInternetEvent.
        switch (selector) {
            case 0:
                ((PremierAccesController) target).onValiderEtape2Success((SuccessEvent) event);
                break;
            default:
                ((ExternalIdService) target).onJwtNoInternet((NoInternetEvent) event);
        }
    }
}
