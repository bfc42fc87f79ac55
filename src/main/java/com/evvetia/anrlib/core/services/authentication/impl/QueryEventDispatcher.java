/*
 * Dispatches a query event to one of seven handlers by an id fixed at construction. The handlers
 * cover the Apigee token, device listing, enrollment confirmation, biometry disabling,
 * seed-generation operations and secured-query failure. The stored deferred goes to the handler
 * unchanged so it can be resolved or rejected there.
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
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.query.QueryService;

import org.jdeferred.Deferred;

/**
 * Forwards a query event to the service handler selected by callbackId.
 */
public final class QueryEventDispatcher implements Callback {
  /**
   * Ids 0 to 5 are explicit. Any other value uses the default secured-query failure handler.
   */
  public final int callbackId;
  public final Deferred deferred;

  public QueryEventDispatcher(Deferred deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // Ids 0, 4 and 5 need SuccessEvent, id 3 EndTransactionEvent, and ids 1, 2 and the default
      // FailureEvent. Registering an id for another event kind throws ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.resolveApigeeToken(deferred, (SuccessEvent)event);
              break;
          case 1:
              DeviceService.onGetDevicesFailure(deferred, (FailureEvent)event);
              break;
          case 2:
              EnrollmentService.onConfirmEnrollmentFailure(deferred, (FailureEvent)event);
              break;
          case 3:
              EnrollmentService.onConfirmEnrollmentEnd(deferred, (EndTransactionEvent)event);
              break;
          case 4:
              FingerprintService.onDisableBiometrySuccess(deferred, (SuccessEvent)event);
              break;
          case 5:
              OperationsService.resolveGenerateSeedOperation(deferred, (SuccessEvent)event);
              break;
          default:
              QueryService.onSecuredQueryFailure(deferred, (FailureEvent)event);
              break;
      }
  }

}
