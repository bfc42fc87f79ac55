/*
 * Dispatches a query event to one of eight service handlers, or rejects directly, depending on an
 * id fixed at construction. Handlers cover the Apigee JWT and access code, OAuth failure, seed
 * revocation, enrollment failure, feature lookup and operation failures. Each branch receives the
 * stored deferred and the event cast to the type that handler expects. The handler then settles
 * the deferred.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Forwards a query event to the service handler selected by callbackId.
 */
public final class DeferredEventDispatcher implements Callback {
  public final int callbackId;
  public final Deferred deferred;

  /**
   * The constructor accepts only a DeferredObject but stores it as Deferred, so the branches rely
   * only on the Deferred interface.
   */
  public DeferredEventDispatcher(DeferredObject deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // Example: id 1 casts to EndTransactionEvent and id 5 to SuccessEvent. Registering either id
      // for another event kind makes the cast throw ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.resolveApigeeJwt(deferred, (SuccessEvent)event);
              break;
          case 1:
              AuthenticationService.rejectAccessCodeEnd(deferred, (EndTransactionEvent)event);
              break;
          case 2:
              AuthenticationService.handleOauthFailure(deferred, (FailureEvent)event);
              break;
          case 3:
              DeviceService.onRevokeSeedFailure(deferred, (FailureEvent)event);
              break;
          case 4:
              EnrollmentService.onEnrollmentFailure(deferred, (FailureEvent)event);
              break;
          case 5:
              FeatureFlippingService.onGetFeatureSuccess(deferred, (SuccessEvent)event);
              break;
          case 6:
              OperationsService.rejectDeleteOperationFailure(deferred, (FailureEvent)event);
              break;
          case 7:
              OperationsService.rejectOperationFailure(deferred, (FailureEvent)event);
              break;
          // The default branch calls no service: it rejects the promise with the failure event
          // itself. So ids 8 and above, or negative ones, must only receive FailureEvent.
          default:
              deferred.reject((FailureEvent)event);
              break;
      }
  }

}
