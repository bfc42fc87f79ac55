/*
 * Holds one DeviceBean by reference; it stays null until setDevice is called.
 */
package com.evvetia.servau.securityapi.shared.rest;

/**
 * The device after its change.
 */
public class ModifyDeviceJsonResponse {

    private DeviceBean device;

    public DeviceBean getDevice() {
        return device;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }
}
