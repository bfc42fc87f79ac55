package com.evvetia.mobile.component.security.model;

/**
 * Where the one-time password of an enrollment is sent, by its value.
 */
public enum OTPMode {
    SMS("SMS"),
    EMAIL("EMAIL");

    private final String value;

    OTPMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
