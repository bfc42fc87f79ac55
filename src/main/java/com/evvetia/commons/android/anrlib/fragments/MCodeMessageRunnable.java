package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;

/**
 * Same dispatch as MCodeErrorRunnable. 0 calls quitOnAccountLocked on
 * ChangeMCodeByBiometryFragment$4; any other value calls showSmiError on ChangeMCodeFragment$5.
 * The callback type must match.
 */
public final class MCodeMessageRunnable implements Runnable {
    public final int caseId;
    public final CharSequence text;
    public final AnrLibErrorCallback callback;
    public final String message;

    public MCodeMessageRunnable(AnrLibErrorCallback callback, String message, CharSequence text, int i) {
        this.caseId = i;
        this.callback = callback;
        this.message = message;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                ChangeMCodeByBiometryFragment$4.quitOnAccountLocked((ChangeMCodeByBiometryFragment$4) this.callback, this.message, this.text);
                return;
            default:
                ChangeMCodeFragment$5.showSmiError((ChangeMCodeFragment$5) this.callback, this.message, this.text);
                return;
        }
    }
}
