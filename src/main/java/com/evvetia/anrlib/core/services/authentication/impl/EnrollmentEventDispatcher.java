/*
 * Dispatches a query event to one of eleven handlers by an id fixed at construction. Targets span
 * seed creation, device modification, enrollment status and validation, feature listing, biometry
 * status, strong operations, MCode modification, password hashing and secured queries. The stored
 * deferred is passed unchanged so the handler can settle it. The event is cast to the kind that
 * handler expects.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService;
import com.evvetia.anrlib.core.services.fingerprint.impl.FingerprintService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.query.QueryService;

import org.jdeferred.Deferred;

/**
 * Forwards a query event to the service handler selected by callbackId.
 */
public final class EnrollmentEventDispatcher implements Callback {
  /**
   * Ids 0 to 9 select explicit branches. Every other value reaches
   * QueryService.onSecuredQueryApiFailure.
   */
  public final int callbackId;
  public final Deferred deferred;

  public EnrollmentEventDispatcher(Deferred deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // The event kind differs per id: 0 and 4 need EndTransactionEvent, 2, 5 and 6 need
      // SuccessEvent, 7 needs NoInternetEvent, and 1, 3, 8, 9 and the default need FailureEvent. A
      // mismatched event throws ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.rejectCreateSeedFinal(deferred, (EndTransactionEvent)event);
              break;
          case 1:
              DeviceService.onModifyDeviceFailure(deferred, (FailureEvent)event);
              break;
          case 2:
              EnrollmentService.onEnrollmentStatusSuccess(deferred, (SuccessEvent)event);
              break;
          case 3:
              EnrollmentService.onValidateEnrollmentFailure(deferred, (FailureEvent)event);
              break;
          case 4:
              EnrollmentService.onValidateEnrollmentEnd(deferred, (EndTransactionEvent)event);
              break;
          case 5:
              FeatureFlippingService.onGetFeaturesSuccess(deferred, (SuccessEvent)event);
              break;
          case 6:
              FingerprintService.onBiometryStatusSuccess(deferred, (SuccessEvent)event);
              break;
          case 7:
              OperationsService.rejectStrongOperationNoInternet(deferred, (NoInternetEvent)event);
              break;
          case 8:
              OperationsService.rejectModifyMcodeWithError(deferred, (FailureEvent)event);
              break;
          case 9:
              OperationsService.rejectHashPassword(deferred, (FailureEvent)event);
              break;
          // This default also catches out-of-range ids, so an id typo silently routes to the
          // secured-query failure handler rather than failing fast.
          default:
              QueryService.onSecuredQueryApiFailure(deferred, (FailureEvent)event);
              break;
      }
  }

}
