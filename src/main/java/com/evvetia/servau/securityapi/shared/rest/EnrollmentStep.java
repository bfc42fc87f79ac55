package com.evvetia.servau.securityapi.shared.rest;

/**
 * Enrollment step of a device on the security server. ENROLLEMENT_COMPLETED is the wire spelling.
 */
public enum EnrollmentStep {
    NO_ENROLLMENT,
    DEVICE_SEED_VALIDATION,
    PIN_CODE_CHANGE,
    PUBLIC_KEY_VALIDATION,
    ENROLLEMENT_COMPLETED,
    STEP_UNKNOWN
}
