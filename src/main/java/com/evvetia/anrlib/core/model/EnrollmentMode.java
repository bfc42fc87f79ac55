package com.evvetia.anrlib.core.model;

/**
 * How a device enrolls: with the bank card, the classic way, or with a public key.
 */
public enum EnrollmentMode {
    BANKCARD,
    DEFAULT,
    PUBLIC_KEY,
    UNKNOWN
}
