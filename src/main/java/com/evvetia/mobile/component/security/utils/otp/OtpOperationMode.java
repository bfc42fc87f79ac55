package com.evvetia.mobile.component.security.utils.otp;

/**
 * How a one-time password secures an operation.
 */
public enum OtpOperationMode {
    None,
    Forbidden,
    Password,
    MCode,
    StrongBiometry,
    ENROLLMENT;

    /**
     * The mode of this name, ignoring case; MCode when none matches.
     */
    public static OtpOperationMode get(String name) {
        for (OtpOperationMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return MCode;
    }
}
