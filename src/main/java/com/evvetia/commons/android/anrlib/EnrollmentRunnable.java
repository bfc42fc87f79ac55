/*
 * Runnable that calls one of two EnrollmentManager methods, chosen by kind.
 */
package com.evvetia.commons.android.anrlib;

public final class EnrollmentRunnable implements Runnable {
    // selects which task is run
    public final int kind;
    public final EnrollmentManager manager;

    public EnrollmentRunnable(EnrollmentManager enrollmentManager, int kind) {
        this.kind = kind;
        this.manager = enrollmentManager;
    }

    @Override
    public final void run() {
        // Kind 0 calls onFinalisationEnrollment; every other value calls
        // showRequestEnrollmentProgress.
        switch (this.kind) {
            case 0:
                this.manager.onFinalisationEnrollment();
                return;
            default:
                this.manager.showRequestEnrollmentProgress();
                return;
        }
    }
}
