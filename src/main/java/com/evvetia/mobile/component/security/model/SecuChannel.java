package com.evvetia.mobile.component.security.model;

/**
 * Channel that secures an operation, sent to the server by its value.
 */
public enum SecuChannel {
    MCODE("MCODE"),
    BIOMETRY("BIOMETRY"),
    PASSWORD("PASSWORD"),
    EXTERNAL("EXTERNAL"),
    ENROLL("ENROLL"),
    ENR_EB("ENR_EB");

    private final String value;

    SecuChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
