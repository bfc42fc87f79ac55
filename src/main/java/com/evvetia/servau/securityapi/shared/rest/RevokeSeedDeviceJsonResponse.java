package com.evvetia.servau.securityapi.shared.rest;

/**
 * The device whose seed was revoked.
 */
public class RevokeSeedDeviceJsonResponse {

    private DeviceBean device;

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }
}
