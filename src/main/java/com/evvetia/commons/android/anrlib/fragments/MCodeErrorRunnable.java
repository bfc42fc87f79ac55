package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;

/**
 * Runs one of two error displays chosen by caseId. 0 requires a ChangeMCodeByBiometryErrorCallback
 * callback; any other value requires ChangeMCodeErrorCallback. A mismatched callback throws
 * ClassCastException.
 */
public final class MCodeErrorRunnable implements Runnable {
    public final int caseId;
    public final CharSequence text;
    public final AnrLibErrorCallback callback;
    public final String message;

    public MCodeErrorRunnable(AnrLibErrorCallback callback, String message, CharSequence text, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.message = message;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                ((ChangeMCodeByBiometryErrorCallback) this.callback).showWrongInformation(this.message, this.text);
                return;
            default:
                ((ChangeMCodeErrorCallback) this.callback).showBadSecretLastTryErrorDialog(this.message, this.text);
                return;
        }
    }
}
