package com.evvetia.anrlib.core.model;

/**
 * Whether the enrollment of this device still holds, on the server and on the device.
 */
public enum EnrollmentState {
    VALID,
    NOT_ENROLL_ON_SERVER,
    SEED_DEVICE_NOT_FOUND_ON_DEVICE
}
