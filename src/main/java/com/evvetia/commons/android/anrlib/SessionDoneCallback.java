/*
 * Promise success callback that passes its stored text and the resolved value to a handler on its
 * Parcelable target, chosen by kind.
 */
package com.evvetia.commons.android.anrlib;

import android.os.Parcelable;

import com.evvetia.mobile.component.security.http.events.SessionOpened;

import org.jdeferred.DoneCallback;

public final class SessionDoneCallback implements DoneCallback {
    // selects which result handler is run
    public final int kind;
    public final String text;
    public final Parcelable target;

    public SessionDoneCallback(Parcelable target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void onDone(Object result) {
        // Kind 0 treats the target as an AuthenticationManager and the result as SessionOpened;
        // any other kind treats it as an EnrollmentManager and the result as Void. The target is
        // cast at run time, so it must be the matching class.
        switch (this.kind) {
            case 0:
                ((AuthenticationManager) this.target).onPasswordSessionSuccess(this.text, (SessionOpened) result);
                return;
            default:
                ((EnrollmentManager) this.target).onRequestEnrollmentDone(this.text, (Void) result);
                return;
        }
    }
}
