/*
 * Builds a ListDevices model from a service response by copying the pending-seed flag and its
 * modification date, then converting each DeviceBean with DeviceUtils.convert, keeping response
 * order.
 */
package com.evvetia.anrlib.core.utils.device;

import com.evvetia.anrlib.core.model.Device;
import com.evvetia.anrlib.core.model.ListDevices;
import com.evvetia.servau.securityapi.shared.rest.DeviceBean;
import com.evvetia.servau.securityapi.shared.rest.GetListDevicesJsonResponse;

import java.util.ArrayList;
import java.util.List;

public final class ListDevicesUtils {

	/**
	 * Convert Service GetListDevicesJsonResponse into
	 * {@link com.evvetia.anrlib.core.model.ListDevices}
	 * 
	 * @param getListDevicesJsonResponse
	 *            GetListDevicesJsonResponse
	 * @return ListDevices
	 */
	public static ListDevices convert(
			final GetListDevicesJsonResponse getListDevicesJsonResponse) {

		final ListDevices listDevices = new ListDevices();

		listDevices
				.setModificationDatePendingSeedDevice(getListDevicesJsonResponse
						.getModificationDatePendingSeedDevice());
		listDevices.setPendingSeedDevice(getListDevicesJsonResponse
				.isPendingSeedDevice());

		// Sized from the response list; if getListDevice returned null, size() would throw
		// NullPointerException here.
		final List<Device> listDevicesList = new ArrayList<Device>(
				getListDevicesJsonResponse.getListDevice().size());
		// The list is attached before it is filled, so the loop fills the same instance the model
		// holds.
		listDevices.setListDevices(listDevicesList);

		for (final DeviceBean deviceBean : getListDevicesJsonResponse
				.getListDevice()) {

			final Device device = DeviceUtils.convert(deviceBean);
			listDevicesList.add(device);
		}
		return listDevices;
	}

	/**
	 * Private constructor
	 */

	private ListDevicesUtils() {

	}
}
