/*
 * Routes a failed promise's value to a rejection helper that settles the stored deferred. Id 0
 * goes to AuthenticationService.rejectMCodeException, and any other id goes to
 * OperationsService.rejectChooseMcodeException.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.operation.impl.OperationsService;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

/**
 * Forwards a failure to the handler selected by callbackId.
 */
public final class DeferredFailDispatcher implements FailCallback {
  public final int callbackId;
  public final Deferred deferred;

  public DeferredFailDispatcher(Deferred deferred, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.deferred = deferred;
  }

  @Override
  public final void onFail(Object result) {
      // Both branches cast the failure to Exception, so a failure value of any other type throws
      // ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.rejectMCodeException(deferred, (Exception) result);
              break;
          default:
              OperationsService.rejectChooseMcodeException(deferred, (Exception) result);
              break;
      }
  }

}
