/*
 * Mutable value describing one device's enrollment for a customer. The two-argument constructor
 * fills only the enrolled flag and the device index. The no-argument constructor fills nothing.
 * Every field left unfilled keeps its Java default: false, 0 or null.
 */
package com.evvetia.anrlib.core.model;

/**
 * Enrollment status of this device for a customer.
 */
public class EnrollmentStatus {

    private boolean enrolled;
    /**
     * Primitive int, so an index that was never set reads as 0 and cannot be told apart from a
     * real index 0.
     */
    private int deviceIndex;
    /**
     * Both enum references stay null when unset, even though the enums have UNKNOWN and
     * STEP_UNKNOWN constants. A switch on the null value throws NullPointerException.
     */
    private EnrollmentMode enrollmentMode;
    private EnrollmentStep enrollmentStep;
    private boolean biometryActivated;
    /**
     * Both counts default to 0, and nothing here checks that enrollmentsCount stays at or under
     * enrollmentLimit.
     */
    private int enrollmentLimit;
    private int enrollmentsCount;
    private boolean publicKeyPresent;

    public EnrollmentStatus() {
    }

    public EnrollmentStatus(boolean enrolled, int deviceIndex) {
        this.enrolled = enrolled;
        this.deviceIndex = deviceIndex;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public int getDeviceIndex() {
        return deviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public EnrollmentMode getEnrollmentMode() {
        return enrollmentMode;
    }

    public void setEnrollmentMode(EnrollmentMode enrollmentMode) {
        this.enrollmentMode = enrollmentMode;
    }

    public EnrollmentStep getEnrollmentStep() {
        return enrollmentStep;
    }

    public void setEnrollmentStep(EnrollmentStep enrollmentStep) {
        this.enrollmentStep = enrollmentStep;
    }

    public boolean isBiometryActivated() {
        return biometryActivated;
    }

    public void setBiometryActivated(boolean biometryActivated) {
        this.biometryActivated = biometryActivated;
    }

    public int getEnrollmentLimit() {
        return enrollmentLimit;
    }

    public void setEnrollmentLimit(int enrollmentLimit) {
        this.enrollmentLimit = enrollmentLimit;
    }

    public int getEnrollmentsCount() {
        return enrollmentsCount;
    }

    public void setEnrollmentsCount(int enrollmentsCount) {
        this.enrollmentsCount = enrollmentsCount;
    }

    public boolean isPublicKeyPresent() {
        return publicKeyPresent;
    }

    public void setPublicKeyPresent(boolean publicKeyPresent) {
        this.publicKeyPresent = publicKeyPresent;
    }
}
