package com.evvetia.servau.securityapi.shared.rest;

/**
 * Action allowed on the enrolled devices.
 */
public enum AllowedAction {
    ENROLL,
    REVOKE,
    MODIFY
}
