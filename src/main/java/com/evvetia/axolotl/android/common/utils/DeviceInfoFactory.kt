/*
 * Builds a Device from Build.MODEL, Build.MANUFACTURER and the Settings.Secure ANDROID_ID, which
 * is stored as serialNumber; the lint suppression covers reading that ID.
 */
package com.evvetia.axolotl.android.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceInfoFactory {

    @SuppressLint("HardwareIds")
    fun readDeviceInfo(context: Context): Device {
        val modelName = Build.MODEL
        val vendor = Build.MANUFACTURER
        val serialNumber = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return Device(modelName, vendor, serialNumber)
    }
}
