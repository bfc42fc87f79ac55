/*
 * Lets one class act as the jdeferred fail callback for the security, enrollment and consent
 * flows. The integer kind, fixed at construction, chooses both the static handler to call and the
 * casts applied to the target and the error.
 */
package com.evvetia.anrlib.core.services.security.impl;

import com.evvetia.anrlib.core.services.ANRLibCoreError;
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.device.IDeviceService;
import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.dsp2.ConsentManager;
import com.evvetia.commons.android.anrlib.dsp2.service.IConsentService;
import com.evvetia.commons.android.anrlib.rest.AnrLibCallback;

import org.jdeferred.Deferred;
import org.jdeferred.FailCallback;

// Routes a failure to the handler selected by callbackKind, passing the target it was built with
public final class FailCallbackDispatcher implements FailCallback {
  /**
   * Kind 0 routes to SecurityService and kinds 1 and 2 route to EnrollmentManager. Every other
   * value falls through to ConsentManager.
   */
  public final int callbackKind;

  public final Object target;

  public FailCallbackDispatcher(Object target, int callbackKind) {
    this.callbackKind = callbackKind;
    this.target = target;
  }

  @Override
  public final void onFail(Object error) {
    switch (callbackKind) {
      // The target and the error must match the types cast for the chosen kind, or onFail throws
      // ClassCastException. Kind 0 expects a Deferred target and an ANRLibCoreError.
      case 0:
        SecurityService.failWithApiError((Deferred) target, (ANRLibCoreError) error);
        break;
      case 1:
        EnrollmentManager.onEnrollmentStatusError((AnrLibCallback) target, (IAuthenticationService.AuthenticationError) error);
        break;
      case 2:
        EnrollmentManager.onShowQrCodeDeviceError((EnrollmentManager) target, (IDeviceService.DeviceError) error);
        break;
      default:
        ConsentManager.showClientIdVerificationError((ConsentManager) target, (IConsentService.ConsentApiError.Reason) error);
    }
  }
}
