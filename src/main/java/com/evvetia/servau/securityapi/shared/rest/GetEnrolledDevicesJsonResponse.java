package com.evvetia.servau.securityapi.shared.rest;

import com.evvetia.domi.commons.api.shared.service.wrap.ApiResponse;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

import java.util.List;

/**
 * La réponse de la recherche des terminaux enrôlés.
 * 
 *
 */
public class GetEnrolledDevicesJsonResponse extends ApiResponse {

    /** allowedActions. */
    private List<AllowedAction> allowedActions;
    /** enrolledDeviceInfo. */
    private List<EnrolledDeviceInfo> enrolledDeviceInfo;
    /** pendingEnrollment. */
    private boolean pendingEnrollment;
    /** pendingEnrollmentDate. */
    private long pendingEnrollmentDate;

    /**
     * Recupere le allowedActions.
     * 
     * @return allowedActions.
     */
    public List<AllowedAction> getAllowedActions() {
        // The list is returned as held, not copied, so changes the caller makes show in this
        // response. It is null until setAllowedActions runs.
        return allowedActions;
    }

    /**
     * Recupere le enrolledDeviceInfo.
     * 
     * @return enrolledDeviceInfo.
     */
    public List<EnrolledDeviceInfo> getEnrolledDeviceInfo() {
        return enrolledDeviceInfo;
    }

    /**
     * Recupere le pendingEnrollmentDate.
     * 
     * @return pendingEnrollmentDate.
     */
    public long getPendingEnrollmentDate() {
        // A long that reads 0 when never set. It is stored apart from the pendingEnrollment flag,
        // and nothing ties the two, so a nonzero date can sit beside a false flag.
        return pendingEnrollmentDate;
    }

    /**
     * Recupere le pendingEnrollment.
     * 
     * @return le pendingEnrollment.
     */
    public boolean isPendingEnrollment() {
        // The is-prefix accessor gives the bean property pendingEnrollment, matching
        // setPendingEnrollment.
        return pendingEnrollment;
    }

    /**
     * Initialise le allowedActions.
     * 
     * @param allowedActions
     *            le allowedActions.
     */
    public void setAllowedActions(List<AllowedAction> allowedActions) {
        // Stores the caller's list reference as is. Null or empty lists are accepted unchanged.
        this.allowedActions = allowedActions;
    }

    /**
     * Initialise le enrolledDeviceInfo.
     * 
     * @param enrolledDeviceInfo
     *            le enrolledDeviceInfo.
     */
    public void setEnrolledDeviceInfo(List<EnrolledDeviceInfo> enrolledDeviceInfo) {
        // Same rule as setAllowedActions: the reference is kept, and null or empty is accepted.
        this.enrolledDeviceInfo = enrolledDeviceInfo;
    }

    /**
     * Initialise le pendingEnrollment.
     * 
     * @param pendingEnrollment
     *            le pendingEnrollment.
     */
    public void setPendingEnrollment(boolean pendingEnrollment) {
        this.pendingEnrollment = pendingEnrollment;
    }

    /**
     * Initialise le pendingEnrollmentDate.
     * 
     * @param pendingEnrollmentDate
     *            le pendingEnrollmentDate.
     */
    public void setPendingEnrollmentDate(long pendingEnrollmentDate) {
        this.pendingEnrollmentDate = pendingEnrollmentDate;
    }

    /**
     * The Class EnrolledDeviceInfo.
     */
    public static class EnrolledDeviceInfo {

        /** deviceInfo. */
        private DeviceInfos deviceInfo;
        /** enrollmentDate. */
        private long enrollmentDate;
        /** enrollmentLastUpdate. */
        private long enrollmentLastUpdate;
        /** enrollmentType. */
        private EnrollmentType enrollmentType;

        /**
         * Recupere le deviceInfo.
         * 
         * @return deviceInfo.
         */
        public DeviceInfos getDeviceInfo() {
            // Each device entry keeps its own dates and type, apart from the response-level
            // pendingEnrollmentDate.
            return deviceInfo;
        }

        /**
         * Recupere le enrollmentDate.
         * 
         * @return enrollmentDate.
         */
        public long getEnrollmentDate() {
            // Both entry dates are longs that read 0 when never set. No order between
            // enrollmentDate and enrollmentLastUpdate is enforced here.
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
         * Recupere le enrollmentType.
         * 
         * @return enrollmentType.
         */
        public EnrollmentType getEnrollmentType() {
            // Null until set. Unlike the long dates, this field has no zero default.
            return enrollmentType;
        }

        /**
         * Initialise le deviceInfo.
         * 
         * @param deviceInfo
         *            le deviceInfo.
         */
        public void setDeviceInfo(DeviceInfos deviceInfo) {
            this.deviceInfo = deviceInfo;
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
         * Initialise le enrollmentType.
         * 
         * @param enrollmentType
         *            le enrollmentType.
         */
        public void setEnrollmentType(EnrollmentType enrollmentType) {
            this.enrollmentType = enrollmentType;
        }

    }

}
