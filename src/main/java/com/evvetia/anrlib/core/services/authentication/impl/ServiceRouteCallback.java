/*
 * Forwards a query event and a captured deferred to one of eleven static handlers across the
 * authentication, device, enrollment, feature-flipping, fingerprint, operations and cypher
 * services. The constructor fixes the index, and onEvent switches on it when the event arrives,
 * casting the event to the kind that handler takes. DeviceService.revokeSeed, for example,
 * registers index 3, so a successful revoke reaches DeviceService.onRevokeSeedSuccess.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService;
import com.evvetia.anrlib.core.services.fingerprint.impl.FingerprintService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.sso.CypherService;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Routes a query event to the service handler selected by {@code index}.
 */
public final class ServiceRouteCallback implements Callback {

    public final int index;
    public final Deferred deferred;

    /**
     * Takes a DeferredObject and stores it as Deferred. The index is not range-checked here,
     * because onEvent's default branch takes every value outside 0 to 9.
     */
    public ServiceRouteCallback(DeferredObject deferred, int index) {
        this.index = index;
        this.deferred = deferred;
    }

    @Override
    public final void onEvent(QueryEvent event) {
        // Indexes 0 and 2 expect a NoInternetEvent; 4, 6 and 7 a FailureEvent; and 1, 3, 5, 8, 9
        // and the default a SuccessEvent. Pairing an index with the wrong event kind throws
        // ClassCastException.
        switch (index) {
            case 0:
                AuthenticationService.rejectProcessStrongNoInternet(deferred, (NoInternetEvent) event);
                break;
            case 1:
                AuthenticationService.resolveAccessCode(deferred, (SuccessEvent) event);
                break;
            case 2:
                AuthenticationService.rejectOauthNoInternet(deferred, (NoInternetEvent) event);
                break;
            case 3:
                DeviceService.onRevokeSeedSuccess(deferred, (SuccessEvent) event);
                break;
            case 4:
                EnrollmentService.handleEnrollmentStatusFailure(deferred, (FailureEvent) event);
                break;
            case 5:
                EnrollmentService.resolveEnrollmentStatus(deferred, (SuccessEvent) event);
                break;
            case 6:
                FeatureFlippingService.onGetFeaturesFailure(deferred, (FailureEvent) event);
                break;
            case 7:
                FingerprintService.onBiometryStatusFailure(deferred, (FailureEvent) event);
                break;
            case 8:
                OperationsService.resolveDeleteOperation(deferred, (SuccessEvent) event);
                break;
            case 9:
                OperationsService.resolveOperationData(deferred, (SuccessEvent) event);
                break;
            default:
                // Any index outside 0 to 9, such as 10 or -1, ends up here and is handled as a
                // token-generation success.
                CypherService.onGenerateTokenSuccess(deferred, (SuccessEvent) event);
                break;
        }
    }
}
