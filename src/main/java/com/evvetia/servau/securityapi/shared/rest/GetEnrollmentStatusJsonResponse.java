package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;

/**
 * La réponse de la recherche du status d'enrolement du terminal.
 * 
 *
 */
public class GetEnrollmentStatusJsonResponse extends ApiResponse {

    /** biometryActivated. */
    private boolean biometryActivated;
    /** deviceIndex. */
    private int deviceIndex;
    /** enrolled. */
    private boolean enrolled;
    /** enrollmentDate. */
    private long enrollmentDate;
    /** enrollmentLastUpdate. */
    private long enrollmentLastUpdate;
    /** enrollmentLimit. */
    private int enrollmentLimit;
    /** enrollmentStep. */
    private EnrollmentStep enrollmentStep;
    /** enrollmentType. */
    private EnrollmentType enrollmentType;
    /** enrollmentsCount. */
    private int enrollmentsCount;
    /** publicKeyPresent. */
    private boolean publicKeyPresent;

    /**
     * Recupere le deviceIndex.
     * 
     * @return deviceIndex.
     */
    public int getDeviceIndex() {
        // An int that reads 0 when never set, so the value alone cannot tell an unset index from
        // index 0.
        return deviceIndex;
    }

    /**
     * Recupere le enrollmentDate.
     * 
     * @return enrollmentDate.
     */
    public long getEnrollmentDate() {
        // The dates are longs that read 0 when never set. Nothing here keeps enrollmentLastUpdate
        // at or after enrollmentDate.
        return enrollmentDate;
    }

    /**
     * Recupere le enrollmentLastUpdate.
     * 
     * @return enrollmentLastUpdate.
     */
    public long getEnrollmentLastUpdate() {
        return enrollmentLastUpdate;
    }

    /**
     * Recupere le enrollmentLimit.
     * 
     * @return enrollmentLimit.
     */
    public int getEnrollmentLimit() {
        // enrollmentLimit and enrollmentsCount are independent ints. Nothing here compares them,
        // so a count of 5 with a limit of 3 is stored as given.
        return enrollmentLimit;
    }

    /**
     * Recupere le enrollmentStep.
     * 
     * @return enrollmentStep.
     */
    public EnrollmentStep getEnrollmentStep() {
        // enrollmentStep and enrollmentType are null until set, while the boolean and number
        // fields read false or 0.
        return enrollmentStep;
    }

    /**
     * Recupere le enrollmentType.
     * 
     * @return enrollmentType.
     */
    public EnrollmentType getEnrollmentType() {
        return enrollmentType;
    }

    /**
     * Recupere le enrollmentsCount.
     * 
     * @return enrollmentsCount.
     */
    public int getEnrollmentsCount() {
        return enrollmentsCount;
    }

    /**
     * Recupere le biometryActivated.
     * 
     * @return le biometryActivated.
     */
    public boolean isBiometryActivated() {
        return biometryActivated;
    }

    /**
     * Recupere le enrolled.
     * 
     * @return le enrolled.
     */
    public boolean isEnrolled() {
        // enrolled is stored apart from enrollmentStep and the dates. No setter updates any other
        // field, so callers keep them in step.
        return enrolled;
    }

    /**
     * Recupere le publicKeyPresent.
     * 
     * @return le publicKeyPresent.
     */
    public boolean isPublicKeyPresent() {
        // publicKeyPresent and biometryActivated read false until set, so false also covers a
        // response where they were never filled.
        return publicKeyPresent;
    }

    /**
     * Initialise le biometryActivated.
     * 
     * @param biometryActivated
     *            le biometryActivated.
     */
    public void setBiometryActivated(boolean biometryActivated) {
        this.biometryActivated = biometryActivated;
    }

    /**
     * Initialise le deviceIndex.
     * 
     * @param deviceIndex
     *            le deviceIndex.
     */
    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    /**
     * Initialise le enrolled.
     * 
     * @param enrolled
     *            le enrolled.
     */
    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    /**
     * Initialise le enrollmentDate.
     * 
     * @param enrollmentDate
     *            le enrollmentDate.
     */
    public void setEnrollmentDate(long enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    /**
     * Initialise le enrollmentLastUpdate.
     * 
     * @param enrollmentLastUpdate
     *            le enrollmentLastUpdate.
     */
    public void setEnrollmentLastUpdate(long enrollmentLastUpdate) {
        this.enrollmentLastUpdate = enrollmentLastUpdate;
    }

    /**
     * Initialise le enrollmentLimit.
     * 
     * @param enrollmentLimit
     *            le enrollmentLimit.
     */
    public void setEnrollmentLimit(int enrollmentLimit) {
        this.enrollmentLimit = enrollmentLimit;
    }

    /**
     * Initialise le enrollmentStep.
     * 
     * @param enrollmentStep
     *            le enrollmentStep.
     */
    public void setEnrollmentStep(EnrollmentStep enrollmentStep) {
        this.enrollmentStep = enrollmentStep;
    }

    /**
     * Initialise le enrollmentType.
     * 
     * @param enrollmentType
     *            le enrollmentType.
     */
    public void setEnrollmentType(EnrollmentType enrollmentType) {
        this.enrollmentType = enrollmentType;
    }

    /**
     * Initialise le enrollmentsCount.
     * 
     * @param enrollmentsCount
     *            le enrollmentsCount.
     */
    public void setEnrollmentsCount(int enrollmentsCount) {
        this.enrollmentsCount = enrollmentsCount;
    }

    /**
     * Initialise le publicKeyPresent.
     * 
     * @param publicKeyPresent
     *            le publicKeyPresent.
     */
    public void setPublicKeyPresent(boolean publicKeyPresent) {
        this.publicKeyPresent = publicKeyPresent;
    }

}
