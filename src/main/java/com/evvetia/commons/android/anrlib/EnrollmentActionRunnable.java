/*
 * Runnable that calls one of two progress methods on an EnrollmentManager, chosen by kind.
 */
package com.evvetia.commons.android.anrlib;

public final class EnrollmentActionRunnable implements Runnable {
    // selects which task is run
    public final int kind;
    public final EnrollmentManager manager;

    public EnrollmentActionRunnable(EnrollmentManager enrollmentManager, int kind) {
        this.kind = kind;
        this.manager = enrollmentManager;
    }

    @Override
    public final void run() {
        // Kind 0 runs showCustomiseMcodeProgress; every other value runs
        // showOnValidateEnrollmentProgress.
        switch (this.kind) {
            case 0:
                this.manager.showCustomiseMcodeProgress();
                return;
            default:
                this.manager.showOnValidateEnrollmentProgress();
                return;
        }
    }
}
