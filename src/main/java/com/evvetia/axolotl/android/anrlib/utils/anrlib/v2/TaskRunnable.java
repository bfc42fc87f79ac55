/*
 * Packages an EnrollmentManager with an integer variant so that a later run() can hand the manager
 * to one of two tasks.
 */
package com.evvetia.axolotl.android.anrlib.utils.anrlib.v2;

import com.evvetia.commons.android.anrlib.EnrollmentManager;

public final class TaskRunnable implements Runnable {
    public final int variant;
    public final EnrollmentManager manager;

    public TaskRunnable(EnrollmentManager manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Runs the task selected at construction time with the enrollment manager
        switch (variant) {
            case 0:
                AnrLibAxolotlAuthentUtils$authenticationCallback$2.onManagerReady(manager);
                return;
            // Every variant other than 0, including negative values, falls through to
            // EnrollmentManager.execute.
            default:
                EnrollmentManager.execute(manager);
                return;
        }
    }
}
