/*
 * Holds the model, maker and identifier that DeviceInfoFactory reads.
 */
package com.evvetia.axolotl.android.common.utils

data class Device(val model: String, val vendor: String, val serialNumber: String)
