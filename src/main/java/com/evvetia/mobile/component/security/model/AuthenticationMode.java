package com.evvetia.mobile.component.security.model;

/**
 * How the customer of the current session authenticated.
 */
public enum AuthenticationMode {
    NotAuthenticated,
    Password,
    MCode,
    FingerprintOath,
    OtpSMS
}
