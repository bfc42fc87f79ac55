/*
 * Routes a promise failure to one of three handlers. Each uses a differently typed target captured
 * at construction: a Deferred for the Oath OTP rejection, a PaymentSummaryFragment for payment
 * confirmation errors, or a YesNoCallback for disabling biometry.
 */
package com.evvetia.anrlib.core.services.authentication.impl;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.fingerprint.IFingerprintService;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dsp2.payment.PaymentSummaryFragment;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

/**
 * Forwards a failure to the handler selected by callbackId.
 */
public final class FailureDispatcher implements FailCallback {
  public final int callbackId;
  /**
   * Declared as Object because its real type depends on callbackId. The caller must supply the
   * type its branch casts to.
   */
  public final Object target;

  public FailureDispatcher(Object target, int callbackId) {
    super();
    this.callbackId = callbackId;
    this.target = target;
  }

  @Override
  public final void onFail(Object result) {
      // Both the target and the failure value are cast per branch: id 0 needs an Exception, id 1
      // an AuthenticationError and any other id a FingerprintError. A mismatch throws
      // ClassCastException.
      switch(callbackId)
      {
          case 0:
              AuthenticationService.rejectOathOtpException(((Deferred) target), (Exception) result);
              break;
          case 1:
              PaymentSummaryFragment.onConfirmationAuthError(((PaymentSummaryFragment) target), (IAuthenticationService.AuthenticationError) result);
              break;
          default:
              FingerprintManager.handleDisableBiometryError(((YesNoCallback) target), (IFingerprintService.FingerprintError) result);
              break;
      }
  }

}
