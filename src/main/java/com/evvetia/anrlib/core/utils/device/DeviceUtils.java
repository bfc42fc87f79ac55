/*
 * Static-only converter pair: convert builds a new Device from a bean, and getDeviceBean builds a
 * new bean from a Device. Each copies the same seven fields.
 */
package com.evvetia.anrlib.core.utils.device;

import com.evvetia.anrlib.core.model.Device;
import com.evvetia.servau.securityapi.shared.rest.DeviceBean;

/**
 * Converts the enrolled devices between the security API beans and the library model.
 */
public final class DeviceUtils {

	private DeviceUtils() {
	}

	public static Device convert(final DeviceBean deviceBean) {
		// A null bean gives null rather than an empty Device, so callers must null-check the
		// result.
		if (deviceBean == null) {
			return null;
		}
		final Device device = new Device();
		device.setId(deviceBean.getId());
		device.setName(deviceBean.getName());
		device.setSerialNumber(deviceBean.getSerialNumber());
		device.setVendor(deviceBean.getVendor());
		device.setModel(deviceBean.getModel());
		// Boolean.TRUE.equals turns both false and null into false, so a round trip through
		// getDeviceBean sends false where the bean held null.
		device.setBiometryActivation(Boolean.TRUE.equals(deviceBean.getBiometryActivation()));
		device.setModificationDate(deviceBean.getModificationDate());
		return device;
	}

	/**
	 * Unlike convert, there is no null check here, so a null device throws NullPointerException at
	 * its first getter.
	 */
	public static DeviceBean getDeviceBean(final Device device) {
		final DeviceBean deviceBean = new DeviceBean();
		deviceBean.setId(device.getId());
		deviceBean.setName(device.getName());
		deviceBean.setSerialNumber(device.getSerialNumber());
		deviceBean.setVendor(device.getVendor());
		deviceBean.setModel(device.getModel());
		deviceBean.setBiometryActivation(device.isBiometryActivation());
		deviceBean.setModificationDate(device.getModificationDate());
		return deviceBean;
	}
}
