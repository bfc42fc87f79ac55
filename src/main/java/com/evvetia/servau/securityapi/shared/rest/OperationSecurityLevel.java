package com.evvetia.servau.securityapi.shared.rest;

/**
 * Security level required by an allowed authentication.
 */
public enum OperationSecurityLevel {
    LOW,
    MEDIUM,
    HIGH
}
