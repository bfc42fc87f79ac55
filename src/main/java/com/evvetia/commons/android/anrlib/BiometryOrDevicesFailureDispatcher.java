/*
 * Sends a jdeferred failure to one of two handlers. With kind 0 the stored object is used as an
 * AuthenticationManager and a cross-canal biometry error is shown; with any other kind it is used
 * as an EnrollmentManager and a device-listing error is reported.
 */
package com.evvetia.commons.android.anrlib;

import android.os.Parcelable;

import com.evvetia.anrlib.core.services.authentication.IAuthenticationService;
import com.evvetia.anrlib.core.services.device.IDeviceService;

import org.jdeferred.FailCallback;

public final class BiometryOrDevicesFailureDispatcher implements FailCallback {
    public final int kind;
    /**
     * Typed as Parcelable so one field can hold either manager; onFail casts it according to kind.
     */
    public final Parcelable manager;

    public BiometryOrDevicesFailureDispatcher(Parcelable t, int kind) {
        this.kind = kind;
        this.manager = t;
    }

    @Override
    public final void onFail(Object object) {
        switch (kind) {
            case 0:
                ((AuthenticationManager) manager).showCrossCanalBiometryError((IAuthenticationService.AuthenticationError) object);
                return;
            default:
                ((EnrollmentManager) manager).onListDevicesError((IDeviceService.DeviceError) object);
                return;
        }
    }
}
