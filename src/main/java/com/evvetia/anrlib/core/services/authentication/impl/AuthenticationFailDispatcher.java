/*
 * Routes a failed promise's value by callbackId. Id 0 logs it as a time-sync failure. Every other
 * id hands it to the enrollment fragment's allowed-enrollments failure handler.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.commons.android.anrlib.dsp2.AbstractEnrollmentFragment;

import org.jdeferred.FailCallback;

/**
 * Forwards a failure to the handler selected by callbackId.
 */
public final class AuthenticationFailDispatcher implements FailCallback {
  public final int callbackId;

  public AuthenticationFailDispatcher(int callbackId) {
    super();
    this.callbackId = callbackId;
  }

  @Override
  public final void onFail(Object result) {
      // The failure value must match the branch: id 0 needs an Exception and every other id needs
      // an AuthenticationError, otherwise the cast throws ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.logTimeSyncFailure((Exception) result);
              break;
          default:
              AbstractEnrollmentFragment.onAllowedEnrollmentsFailed((IAuthenticationService.AuthenticationError) result);
              break;
      }
  }

}
