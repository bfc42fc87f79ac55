package com.evvetia.mobile.component.security.utils.keystore;

import android.content.Context;

import com.evvetia.mobile.component.http.utils.application.ApplicationUtils;
import com.evvetia.mobile.component.http.utils.device.DeviceUtils;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

import org.apache.commons.lang.StringUtils;

/**
 * Utilities for key stores.
 */
public final class KeyStoreUtils {

	/**
	 * UnauthorizedChar for alias.
	 */
	private static final String UNAUTHORIZED_CHARS = "[,;+<>]";

	/**
	 * Instantiates a new key store utils.
	 */
	private KeyStoreUtils() {
	}

	/**
	 * Generate alias for key store key.
	 *
	 * @return the friendly id
	 */
	public static String generateAlias(Context context, String commonName) {
		DeviceInfos infos = DeviceUtils.getDeviceInfoWithoutInitializeLibs(context);
		//generate friendly ID
		StringBuilder sb = new StringBuilder(128);
		String model = infos.getModel();
		// The device name is used unless it is blank or the literal text "null"; then the vendor
		// is used.
		String vendor = StringUtils.isBlank(infos.getName()) || infos.getName().equals("null") ? infos.getVendor() : infos.getName();
		String serial = infos.getSerialNumber();

		// The format is model-vendor-serial-applicationId-commonName, e.g.
		// "M1-V1-S1-app.id-code1". X.500 special characters are stripped everywhere, so "a,b" and
		// "ab" give the same alias.
		return sb.append(model).append("-").append(vendor).append("-").append(serial).append("-").append(ApplicationUtils.getApplicationId(context)).append("-").append(commonName)
				.toString().replaceAll(UNAUTHORIZED_CHARS, "");

	}

}
