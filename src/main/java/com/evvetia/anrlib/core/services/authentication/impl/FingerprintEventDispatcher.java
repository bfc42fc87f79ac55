/*
 * Dispatches a query event to one of six handlers by an id fixed at construction. The handlers
 * cover seed creation, Apigee token end, device modification, biometry disabling, MCode
 * modification and password hashing without connectivity. The stored deferred is forwarded so the
 * handler settles it, and the event is cast to that handler's expected kind.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.device.impl.DeviceService;
import com.evvetia.anrlib.core.services.fingerprint.impl.FingerprintService;
import com.evvetia.anrlib.core.services.operation.impl.OperationsService;
import com.evvetia.mobile.component.http.http.events.Callback;
import com.evvetia.mobile.component.http.http.events.EndTransactionEvent;
import com.evvetia.mobile.component.http.http.events.FailureEvent;
import com.evvetia.mobile.component.http.http.events.NoInternetEvent;
import com.evvetia.mobile.component.http.http.events.QueryEvent;
import com.evvetia.mobile.component.http.http.events.SuccessEvent;

import org.jdeferred.Deferred;

/**
 * Forwards a query event to the service handler selected by callbackId.
 */
public final class FingerprintEventDispatcher implements Callback {
  /**
   * Ids 0 to 4 are explicit. Any other value falls to the default no-internet hash-password
   * branch.
   */
  public final int callbackId;
  public final Deferred deferred;

  public FingerprintEventDispatcher(Deferred deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onEvent(QueryEvent event) {
      // Ids 0, 2 and 4 need SuccessEvent, id 1 EndTransactionEvent, id 3 FailureEvent and the
      // default NoInternetEvent. Any other pairing throws ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.resolveCreateSeed(deferred, (SuccessEvent)event);
              break;
          case 1:
              AuthenticationService.rejectApigeeTokenEnd(deferred, (EndTransactionEvent)event);
              break;
          case 2:
              DeviceService.onModifyDeviceSuccess(deferred, (SuccessEvent)event);
              break;
          case 3:
              FingerprintService.onDisableBiometryFailure(deferred, (FailureEvent)event);
              break;
          case 4:
              OperationsService.resolveModifyMcode(deferred, (SuccessEvent)event);
              break;
          default:
              OperationsService.rejectHashPasswordNoInternet(deferred, (NoInternetEvent)event);
              break;
      }
  }

}
