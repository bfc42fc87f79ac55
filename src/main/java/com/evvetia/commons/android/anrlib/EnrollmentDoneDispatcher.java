/*
 * Sends a resolved jdeferred promise on by kind. Kind 0 gives the EnrollmentStatus result to an
 * AnrLibCallback's onSuccess; any other kind gives the ListDevices result to an EnrollmentManager
 * so that it shows the enrollment QR code.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.commons.android.anrlib.rest.AnrLibCallback;

import org.jdeferred.DoneCallback;

public final class EnrollmentDoneDispatcher implements DoneCallback {
    public final int kind;
    /**
     * Typed as Object because it holds an AnrLibCallback or an EnrollmentManager, depending on
     * kind.
     */
    public final Object manager;

    public EnrollmentDoneDispatcher(Object object, int kind) {
        this.kind = kind;
        this.manager = object;
    }

    @Override
    public final void onDone(Object result) {
        switch (kind) {
            case 0:
                ((AnrLibCallback) manager).onSuccess((EnrollmentStatus) result);
                break;
            default:
                ((EnrollmentManager) manager).onShowEnrollmentQrCode((ListDevices) result);
                break;
        }
    }
}
