package com.evvetia.commons.android.anrlib.callback;

import com.evvetia.anrlib.core.model.EnrollmentStatus;

/**
 * Result of an enrollment check. The status is null when the check failed.
 */
public abstract class EnrollmentStatusCallback {

    public void onEnrolled(EnrollmentStatus enrollmentStatus) {
    }

    public void onNotEnrolled(EnrollmentStatus enrollmentStatus) {
    }
}
