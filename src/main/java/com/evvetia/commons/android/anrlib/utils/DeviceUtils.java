package com.evvetia.commons.android.anrlib.utils;

import com.evvetia.anrlib.core.model.Device;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

/**
 * Devices of the enrollment services built from what this phone says of itself.
 */
public final class DeviceUtils {

    private DeviceUtils() {
        // pas d'instance
    }

    public static Device getDevice(DeviceInfos deviceInfos) {
        final Device device = new Device();
        device.setSerialNumber(deviceInfos.getSerialNumber());
        device.setModel(deviceInfos.getModel());
        device.setVendor(deviceInfos.getVendor());
        return device;
    }
}
