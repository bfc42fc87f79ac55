/*
 * Sends a String result on by kind. Kind 0 resolves the stored Deferred with it. Any other value
 * passes it, with a Context target, to AuthenticationCallback.onExternalIdReceived.
 */
package com.evvetia.anrlib.core.services.operation.impl;

import android.content.Context;

import com.evvetia.commons.android.anrlib.callback.AuthenticationCallback;

import org.jdeferred.Deferred;
import org.jdeferred.DoneCallback;

public final class ResultCallback implements DoneCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone(final Object result) {
        // The target is cast in each branch, so the kind must match the object given to the
        // constructor.
        switch (this.kind) {
            case 0: {
                ((Deferred) this.target).resolve((String) result);
                return;
            }
            default: {
                AuthenticationCallback.onExternalIdReceived(((Context) this.target), ((String) result));
            }
        }
    }
}
