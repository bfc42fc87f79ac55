/*
 * Stores a callback, a message and a text until run() hands the two strings to one callback method
 * chosen by caseId.
 */
package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;

/**
 * Same dispatch as MCodeErrorRunnable. 0 calls quitOnAccountLocked on
 * ChangeMCodeByBiometryErrorCallback; any other value calls showSmiError on ChangeMCodeErrorCallback.
 * The callback type must match.
 */
public final class MCodeMessageRunnable implements Runnable {
    public final int caseId;
    public final CharSequence text;
    public final AnrLibErrorCallback callback;
    public final String message;

    public MCodeMessageRunnable(AnrLibErrorCallback callback, String message, CharSequence text, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.message = message;
        this.text = text;
    }

    @Override
    public final void run() {
        // The code calls showErrorAndQuit for 0 and showSmiErrorDialog for any other value; all
        // fields are final, so running the same instance twice repeats the same call.
        switch (this.caseId) {
            case 0:
                ((ChangeMCodeByBiometryErrorCallback) this.callback).showErrorAndQuit(this.message, this.text);
                return;
            default:
                ((ChangeMCodeErrorCallback) this.callback).showSmiErrorDialog(this.message, this.text);
                return;
        }
    }
}
