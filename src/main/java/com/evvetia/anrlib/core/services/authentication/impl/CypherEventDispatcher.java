/*
 * Lets one Callback class stand in for nine different handlers across the authentication,
 * enrollment, feature-flipping, operations and cypher services. The integer fixed at construction
 * picks the target. The stored deferred is passed on unchanged, so the chosen handler is the one
 * that resolves or rejects it. Each branch casts the incoming event to the exact kind its handler
 * expects: end-of-transaction, success, failure or no-internet.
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
import com.evvetia.mobile.component.security.services.sso.CypherService;

import org.jdeferred.Deferred;

/**
 * Forwards a query event to the service handler selected by callbackId.
 */
public final class CypherEventDispatcher implements Callback {
  /**
   * Ids 0 to 7 have explicit branches. Any other value, negative ones included, falls to the
   * default validate-token handler, which expects a SuccessEvent.
   */
  public final int callbackId;
  public final Deferred deferred;

  public CypherEventDispatcher(Deferred deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // The caller must pair the id with the event it registers for. For example, id 4 casts to
      // FailureEvent, so delivering a SuccessEvent there throws ClassCastException and the
      // deferred is never settled by this callback.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.rejectApigeeTokenMobileEnd(deferred, (EndTransactionEvent)event);
              break;
          case 1:
              AuthenticationService.resolveCreateSeedSuccess(deferred, (SuccessEvent)event);
              break;
          case 2:
              AuthenticationService.resolveMCodeValidation(deferred, (SuccessEvent)event);
              break;
          case 3:
              EnrollmentService.onConfirmEnrollmentSuccess(deferred, (SuccessEvent)event);
              break;
          case 4:
              FeatureFlippingService.onApigeeConfFailure(deferred, (FailureEvent)event);
              break;
          case 5:
              OperationsService.resolveChooseMcode(deferred, (SuccessEvent)event);
              break;
          case 6:
              OperationsService.rejectOperationDataNoInternet(deferred, (NoInternetEvent)event);
              break;
          case 7:
              OperationsService.resolveSensitiveData(deferred, (SuccessEvent)event);
              break;
          default:
              CypherService.onValidateTokenSuccess(deferred, (SuccessEvent)event);
              break;
      }
  }

}
