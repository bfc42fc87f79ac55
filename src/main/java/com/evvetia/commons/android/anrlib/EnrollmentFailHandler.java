/*
 * Promise failure callback that routes the failure to one of three EnrollmentManager error
 * handlers, chosen by kind.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.device.IDeviceService;

import org.jdeferred.FailCallback;

public final class EnrollmentFailHandler implements FailCallback {
    // selects which error handler is run
    public final int kind;
    public final EnrollmentManager manager;

    public EnrollmentFailHandler(EnrollmentManager enrollmentManager, int kind) {
        this.kind = kind;
        this.manager = enrollmentManager;
    }

    @Override
    public final void onFail(Object error) {
        // Kind 0 and kinds of 2 or more expect an AuthenticationError, for start and bank card
        // request errors; kind 1 expects a DeviceError from the device query. Any other failure
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.manager.onStartError((IAuthenticationService.AuthenticationError) error);
                return;
            case 1:
                this.manager.onQueryDevicesError((IDeviceService.DeviceError) error);
                return;
            default:
                this.manager.onRequestBankCardError((IAuthenticationService.AuthenticationError) error);
                return;
        }
    }
}
