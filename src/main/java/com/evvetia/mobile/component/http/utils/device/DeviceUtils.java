package com.evvetia.mobile.component.http.utils.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.evvetia.mobile.component.http.AndroidHttpLib;
import com.evvetia.servau.auth.mobile.commons.bean.DeviceInfos;

import org.apache.commons.lang.StringUtils;

public final class DeviceUtils {

    /**
     * The Constant API_APIGEE_URL.
     */
    public static final String API_APIGEE_URL = "APIGEE_URL";

    /**
     * The Constant SHARED_PREFERENCES_API_APIGEE_URL.
     */
    public static final String SHARED_PREFERENCES_API_APIGEE_URL = "api_apigee_url";

    /**
     * The Constant SHARED_PREFERENCES_ENROLLMENT_UPDATE.
     */
    public static final String SHARED_PREFERENCES_ENROLLMENT_UPDATE = "enrollment_update_preferences";

    /**
     * The Constant SHARED_PREFERENCES_UPDATE_DONE.
     */
    public static final String SHARED_PREFERENCES_UPDATE_DONE = "update_done";

    public static final String SHARED_PREFERENCES_PUSH_UPDATE_DONE = "push_update_done";

    /**
     * Permet de récupérer l'identité du device en utilisant Context
     * @param context Context
     * @return un objet DeviceInfos dont les champs ont été remplis.
     */
    @SuppressLint("HardwareIds")
    public static DeviceInfos getDeviceInfoWithoutInitializeLibs(Context context) {
        DeviceInfos deviceInfos = new DeviceInfos();
        deviceInfos.setModel(Build.MODEL);
        deviceInfos.setVendor(Build.MANUFACTURER);
        // The serial is ANDROID_ID, read straight from the system, so this needs no AndroidHttpLib
        // state. The HardwareIds lint is suppressed for this read.
        deviceInfos.setSerialNumber(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return deviceInfos;
    }

    /**
     * @return DeviceInfos
     */
    public static DeviceInfos getDeviceInfos() {
        // Unlike the method above, this depends on AndroidHttpLib's HttpContext. The two methods
        // can return different serials for the same device.
        DeviceInfos deviceInfos = new DeviceInfos();
        deviceInfos.setModel(Build.MODEL);
        deviceInfos.setVendor(Build.MANUFACTURER);

        // le numéro de série n'est renseigné que si le HttpContext a un id
        if (StringUtils.isNotBlank(AndroidHttpLib.getHttpContext().getId())) {
            deviceInfos.setSerialNumber(AndroidHttpLib.getHttpContext().getId());
        }
        return deviceInfos;
    }
}
