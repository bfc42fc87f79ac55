package com.evvetia.servau.securityapi.shared.rest;

/**
 * How a sensitive operation is validated: on this device or on another channel.
 */
public enum ValidationType {
    LOCAL,
    XCANAL
}
