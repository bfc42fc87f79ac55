package com.evvetia.mobile.component.security.utils.otp;

/**
 * How a one-time password secures an operation.
 */
public enum OtpOperationMode {
    None("NONE"),
    Forbidden("FORBIDDEN"),
    Password("PASSWORD"),
    MCode("MCODE"),
    StrongBiometry("BIOMETRY"),
    ENROLLMENT("ENROLL");

    private final String value;

    OtpOperationMode(String value) {
        this.value = value;
    }

    /**
     * The channel name sent in the X-Evvetia-SecuChannel header and in the validation intent.
     */
    public String getValue() {
        return value;
    }

    /**
     * The mode of this value or name, ignoring case; MCode when none matches.
     */
    public static OtpOperationMode get(String name) {
        for (OtpOperationMode mode : values()) {
            if (mode.value.equalsIgnoreCase(name) || mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        return MCode;
    }
}
