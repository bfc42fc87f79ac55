package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.model.Device
import com.evvetia.anrlib.core.model.ListDevices
import com.evvetia.anrlib.core.services.device.IDeviceService
import com.evvetia.anrlib.core.services.device.impl.DeviceService
import com.evvetia.axolotl.android.anrlib.domain.FeatureRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Builders of the screen data that AnrLibAxolotlSecurityAction emits through its authentication
 * action.
 */
fun FeatureRepository.initializeDevices() = AuthenticationTechnicalDevicesData()

fun FeatureRepository.initializeResults() = AuthenticationTechnicalResultsData()

fun FeatureRepository.initializeRecords() = AuthenticationTechnicalRecordsData()

fun FeatureRepository.initializeErrorBiometryChanged() = AuthenticationTechnicalBiometryErrorData()

fun FeatureRepository.initializeBiometryStatus() = AuthenticationTechnicalBiometryData()

fun FeatureRepository.initializeEnrollments() = AccesAbonnementData()

fun FeatureRepository.initializeEnrollmentResults() = AuthenticationTechnicalEnrollmentResultsData()

/**
 * The devices enrolled for the current user, or the DeviceError that the service rejected with.
 */
suspend fun FeatureRepository.getDevices(): List<Device> = suspendCoroutine { continuation ->
    DeviceService.getInstance().getDevices()
        .done { result: ListDevices -> continuation.resume(result.listDevices.orEmpty()) }
        .fail { error: IDeviceService.DeviceError -> continuation.resumeWithException(IllegalStateException(error.reason.name)) }
}

/**
 * Puts the devices in the records list, replacing what it held.
 */
fun FeatureRepository.updateRecordSlice(records: List<Any?>, list: MutableList<Any?>) {
    list.clear()
    list.addAll(records)
}
