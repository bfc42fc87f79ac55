/*
 * Promise success callback that routes the resolved value by kind, either to a TOTP session
 * handler on AuthenticationManager or to a static biometry status handler on FingerprintManager.
 */
package com.evvetia.commons.android.anrlib;

import com.evvetia.anrlib.core.model.Fingerprint;
import com.evvetia.commons.android.anrlib.fingerprint.FingerprintManager;
import com.evvetia.mobile.component.security.http.events.SessionOpened;

import org.jdeferred.DoneCallback;

public final class ConnectionDoneCallback implements DoneCallback {
    // selects which result handler is run
    public final int kind;
    public final Object target;
    public final Object argument;

    public ConnectionDoneCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onDone(Object obj) {
        // Kind 0 needs an AuthenticationManager target, a String argument and a SessionOpened
        // result; any other kind needs a FingerprintManager target, a BiometryStatusCallback
        // argument and a Fingerprint result.
        switch (this.kind) {
            case 0:
                ((AuthenticationManager) this.target).onTotpSessionSuccess((String) this.argument, (SessionOpened) obj);
                return;
            default:
                FingerprintManager.handleBiometryStatusResult((FingerprintManager) this.target, (FingerprintManager.BiometryStatusCallback) this.argument, (Fingerprint) obj);
                return;
        }
    }
}
