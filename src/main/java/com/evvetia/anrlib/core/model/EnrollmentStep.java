package com.evvetia.anrlib.core.model;

/**
 * Enrollment step of this device, as the server reports it. ENROLLEMENT_COMPLETED is the wire
 * spelling.
 */
public enum EnrollmentStep {
    NO_ENROLLMENT,
    DEVICE_SEED_VALIDATION,
    PIN_CODE_CHANGE,
    PUBLIC_KEY_VALIDATION,
    ENROLLEMENT_COMPLETED,
    STEP_UNKNOWN
}
