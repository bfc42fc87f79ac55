package com.evvetia.commons.android.anrlib.fragments;

import com.evvetia.commons.android.anrlib.callback.AnrLibErrorCallback;

/**
 * Runs one of two error displays chosen by caseId. 0 requires a ChangeMCodeByBiometryFragment$4
 * callback; any other value requires ChangeMCodeFragment$5. A mismatched callback throws
 * ClassCastException.
 */
public final class MCodeErrorRunnable implements Runnable {
    public final int caseId;
    public final CharSequence text;
    public final AnrLibErrorCallback callback;
    public final String message;

    public MCodeErrorRunnable(AnrLibErrorCallback callback, String message, CharSequence text, int i) {
        this.caseId = i;
        this.callback = callback;
        this.message = message;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                ChangeMCodeByBiometryFragment$4.showEnrollmentWrongInformation((ChangeMCodeByBiometryFragment$4) this.callback, this.message, this.text);
                return;
            default:
                ChangeMCodeFragment$5.showBadSecretLastTryError((ChangeMCodeFragment$5) this.callback, this.message, this.text);
                return;
        }
    }
}
