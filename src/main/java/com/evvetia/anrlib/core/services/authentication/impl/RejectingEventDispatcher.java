/*
 * Dispatches a query event to one of ten branches by an id fixed at construction. Nine branches
 * call handlers for seed creation, MCode connectivity, enrollment validation, cancellation and
 * listing, Apigee configuration, MCode choice, sensitive data and plain queries. The tenth rejects
 * the deferred directly. Each handler receives the stored deferred and settles it.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService;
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
public final class RejectingEventDispatcher implements Callback {
  /**
   * Ids 0 to 8 are explicit. Every other value, including negatives, takes the direct-reject
   * default.
   */
  public final int callbackId;
  public final Deferred deferred;

  public RejectingEventDispatcher(Deferred deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // Id 0 needs EndTransactionEvent, ids 1 and 5 NoInternetEvent, ids 2 and 8 SuccessEvent, and
      // ids 3, 4, 6, 7 and the default FailureEvent. A mismatch throws ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.rejectCreateSeedEnd(deferred, (EndTransactionEvent)event);
              break;
          case 1:
              AuthenticationService.rejectMCodeNoInternet(deferred, (NoInternetEvent)event);
              break;
          case 2:
              EnrollmentService.onValidateEnrollmentSuccess(deferred, (SuccessEvent)event);
              break;
          case 3:
              EnrollmentService.onCancelEnrollmentFailure(deferred, (FailureEvent)event);
              break;
          case 4:
              EnrollmentService.onListEnrollmentsFailure(deferred, (FailureEvent)event);
              break;
          case 5:
              FeatureFlippingService.onApigeeConfNoInternet(deferred, (NoInternetEvent)event);
              break;
          case 6:
              OperationsService.rejectChooseMcodeFailure(deferred, (FailureEvent)event);
              break;
          case 7:
              OperationsService.handleSensitiveDataFailure(deferred, (FailureEvent)event);
              break;
          case 8:
              QueryService.onQuerySuccess(deferred, (SuccessEvent)event);
              break;
          // No service is involved here: the promise is rejected with the failure event itself as
          // the rejection value.
          default:
              deferred.reject((FailureEvent)event);
              break;
      }
  }

}
