/*
 * Dispatches a query event to one of ten handlers by an id fixed at construction. Despite the
 * class name, only ids 0 and 1 handle no-internet events. The others cover device listing,
 * enrollment, feature lookup, MCode choice and modification, seed generation and secured queries.
 * Each handler receives the stored deferred and settles it.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.featureFlipping.impl.FeatureFlippingService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.security.services.query.QueryService;

import org.jdeferred.Deferred;

/**
 * Forwards a query event to the service handler selected by callbackId.
 */
public final class NoInternetEventDispatcher implements Callback {
  /**
   * Ids 0 to 8 are explicit. Every other value reaches QueryService.onSecuredQuerySuccess.
   */
  public final int callbackId;
  public final Deferred deferred;

  public NoInternetEventDispatcher(Deferred deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // Ids 0 and 1 cast to NoInternetEvent, ids 2, 3 and the default to SuccessEvent, and ids 4
      // to 8 to FailureEvent. Delivering another kind throws ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.rejectOathNoInternet(deferred, (NoInternetEvent)event);
              break;
          case 1:
              AuthenticationService.rejectCrossCanalAuthNoInternet(deferred, (NoInternetEvent)event);
              break;
          case 2:
              DeviceService.onGetDevicesSuccess(deferred, (SuccessEvent)event);
              break;
          case 3:
              EnrollmentService.onEnrollmentSuccess(deferred, (SuccessEvent)event);
              break;
          case 4:
              EnrollmentService.onEnrollmentStatusFailure(deferred, (FailureEvent)event);
              break;
          case 5:
              FeatureFlippingService.onGetFeatureFailure(deferred, (FailureEvent)event);
              break;
          case 6:
              OperationsService.mapChooseMcodeError(deferred, (FailureEvent)event);
              break;
          case 7:
              OperationsService.rejectModifyMcodeWithException(deferred, (FailureEvent)event);
              break;
          case 8:
              OperationsService.handleGenerateSeedFailure(deferred, (FailureEvent)event);
              break;
          // Because out-of-range ids land here, this branch's SuccessEvent cast is also the one
          // they must satisfy.
          default:
              QueryService.onSecuredQuerySuccess(deferred, (SuccessEvent)event);
              break;
      }
  }

}
