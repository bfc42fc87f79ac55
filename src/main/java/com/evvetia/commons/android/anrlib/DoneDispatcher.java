/*
 * Promise success callback that dispatches the resolved value by kind to AuthenticationManager,
 * AbstractEnrollmentFragment or FingerprintManager.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.model.EnrollmentStatus;
import com.evvetia.commons.android.anrlib.callback.YesNoCallback;
import com.evvetia.commons.android.anrlib.dsp2.AbstractEnrollmentFragment;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;

import java.util.List;

import org.jdeferred.DoneCallback;

public final class DoneDispatcher implements DoneCallback {
    // selects which result handler is run
    public final int kind;
    public final Object target;

    public DoneDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDone(Object obj) {
        // Kind 0 expects an AuthenticationManager target and a Void result, and kind 1 an
        // AbstractEnrollmentFragment target and a List. Any other kind expects a YesNoCallback
        // target and an EnrollmentStatus, both passed to the static
        // FingerprintManager.handleEnrollmentStatus.
        switch (this.kind) {
            case 0:
                ((AuthenticationManager) this.target).hideCrossCanalMCodeDialog((Void) obj);
                return;
            case 1:
                AbstractEnrollmentFragment.onAllowedEnrollmentsLoaded((AbstractEnrollmentFragment) this.target, (List) obj);
                return;
            default:
                FingerprintManager.handleEnrollmentStatus((YesNoCallback) this.target, (EnrollmentStatus) obj);
                return;
        }
    }
}
