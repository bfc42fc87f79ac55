package com.evvetia.servau.commons.operations;

/**
 * How a sensitive operation is secured.
 */
public enum OperationSecurityType {
    NONE,
    ENROLL,
    OATH_S,
    OATH_B,
    OATH_P,
    XCANAL
}
