package com.evvetia.servau.securityapi.shared.rest;

/**
 * Whether biometry is active for the device.
 */
public class BiometryStatusJsonResponse {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
