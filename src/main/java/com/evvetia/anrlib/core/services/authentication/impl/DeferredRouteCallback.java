/*
 * Forwards a query event and a captured deferred to one of six static handlers across the
 * authentication, enrollment, feature-flipping and operations services, or rejects the deferred
 * directly. The index set at construction picks the route, and the chosen handler is then
 * responsible for settling the deferred.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.Deferred;

/**
 * Routes a query event to the handler selected by {@code index}.
 */
public final class DeferredRouteCallback implements Callback {

    public final int index;
    public final Deferred deferred;

    public DeferredRouteCallback(Deferred deferred, int index) {
        this.index = index;
        this.deferred = deferred;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Each case casts the event to the kind its handler expects: 0 and 6 take NoInternetEvent,
        // 3 and the default take FailureEvent, and 1, 2, 4 and 5 take SuccessEvent. Wiring an
        // index to the wrong event kind throws ClassCastException.
        switch (index) {
            case 0:
                AuthenticationService.rejectStrongAuthNoInternet(deferred, (NoInternetEvent) event);
                break;
            case 1:
                AuthenticationService.resolveOathOtpValidation(deferred, (SuccessEvent) event);
                break;
            case 2:
                AuthenticationService.resolveCrossCanalAuth(deferred, (SuccessEvent) event);
                break;
            case 3:
                EnrollmentService.handleEnrollmentFailure(deferred, (FailureEvent) event);
                break;
            case 4:
                EnrollmentService.resolveEnrollment(deferred, (SuccessEvent) event);
                break;
            case 5:
                FeatureFlippingService.onGetFeatureSuccess(deferred, (SuccessEvent) event);
                break;
            case 6:
                OperationsService.rejectSensitiveDataNoInternet(deferred, (NoInternetEvent) event);
                break;
            default:
                // Any index outside 0 to 6, for example 7 or -1, rejects with the raw failure
                // event itself rather than a service-specific error object.
                deferred.reject((FailureEvent) event);
                break;
        }
    }
}
