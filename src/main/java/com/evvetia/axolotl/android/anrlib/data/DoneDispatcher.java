/*
 * Routes a jdeferred done callback to one of three targets chosen by kind. Kind 0 signals
 * completion on a DSP2 action, 1 passes the response as Void to an enrollment manager, and any
 * other kind passes it as a String to an OTP operation.
 */
package com.evvetia.axolotl.android.anrlib.data;

import com.evvetia.commons.android.anrlib.EnrollmentManager;
import com.evvetia.commons.android.anrlib.otp.OTPOperation;

import org.jdeferred.DoneCallback;

/**
 * Dispatches the onDone callback.
 *
 */
public final class DoneDispatcher<D> implements DoneCallback<D> {

    public final int kind;
    public final Object target;

    public DoneDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone(D response) {
        // The target must match its kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((AnrLibAxolotlDsp2Action) this.target).signalCompletion(true);
                return;
            case 1:
                ((EnrollmentManager) this.target).onValidatePublicKeySuccess((Void) response);
                return;
            default:
                ((OTPOperation) this.target).onResponse((String) response);

        }
    }
}
