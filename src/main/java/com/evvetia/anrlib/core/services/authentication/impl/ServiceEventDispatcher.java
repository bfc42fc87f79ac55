/*
 * Dispatches a query event to one of five handlers. Each handler receives two values captured at
 * construction plus the event. Unlike the single-deferred dispatchers, the two captured values
 * change type with callbackId, so the constructor caller must match them to the branch.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.enrollment.impl.EnrollmentService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.commons.android.anrlib.dsp2.model.Account;
import com.evvetia.commons.android.anrlib.dsp2.service.impl.AccountService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;
import com.evvetia.mobile.component.push.SouscriptionNotificationManager;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

/**
 * Forwards a query event, with two captured values, to the handler selected by callbackId.
 */
public final class ServiceEventDispatcher implements Callback {
  public final int callbackId;
  /**
   * Despite its name, this holds a service, a String, an Account or a manager depending on the id.
   */
  public final Object deferred;
  /**
   * Holds a Deferred, a DeferredObject or a List depending on the id. It shares its name with
   * onEvent's parameter, so the field is read as this.event.
   */
  public final Object event;

  public ServiceEventDispatcher(int callbackId, Object deferred, Object event) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
    this.event = event;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // Example: id 3 casts deferred to Account, this.event to DeferredObject and the incoming
      // event to SuccessEvent. Any id above 3, or negative, takes the notification-manager branch
      // with a List.
      switch(callbackId)
      {
          case 0:
              // Only this branch expects a FailureEvent. All others cast the incoming event to
              // SuccessEvent, and a mismatch throws ClassCastException.
              AuthenticationService.handleCrossCanalOathFailure(((AuthenticationService) deferred), ((Deferred) this.event), (FailureEvent)event);
              break;
          case 1:
              EnrollmentService.onRequestEnrollmentSuccess(((String) deferred), ((Deferred) this.event), (SuccessEvent)event);
              break;
          case 2:
              OperationsService.resolveStrongOperation(((OperationsService) deferred), ((Deferred) this.event), (SuccessEvent)event);
              break;
          case 3:
              AccountService.handleBalanceSuccess(((Account) deferred), ((DeferredObject) this.event), (SuccessEvent)event);
              break;
          default:
              SouscriptionNotificationManager.onApplicationCreatedSuccess(((SouscriptionNotificationManager) deferred), ((List) this.event), (SuccessEvent)event);
              break;
      }
  }

}
