package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.AnrLib
import com.evvetia.anrlib.core.model.Device
import com.evvetia.anrlib.core.model.ListDevices
import com.evvetia.anrlib.core.services.device.IDeviceService
import com.evvetia.anrlib.core.services.device.impl.DeviceService
import com.evvetia.anrlib.core.services.security.ISecurityService
import com.evvetia.anrlib.core.services.security.impl.SecurityService
import com.evvetia.anrlib.core.services.user.impl.UserService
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

/**
 * Sends the public key of the given access code to the server: the list holds true once it is
 * recorded, or the reason of the refusal.
 */
suspend fun FeatureRepository.recordPublicKeys(accessCode: String): List<Any?> = suspendCoroutine { continuation ->
    SecurityService.getInstance().sendPublicKeyToServer(AnrLib.getSecurityContext().context, accessCode)
        .done { continuation.resume(listOf<Any?>(true)) }
        .fail { error: ISecurityService.SecurityError -> continuation.resume(listOf<Any?>(error.reason.name)) }
}

/**
 * Confirms the enrollment when the current access code holds a seed on this device.
 */
fun FeatureRepository.updateEnrollmentResult(values: AuthenticationTechnicalEnrollmentResultsData) {
    val accessCode = findLabel(emptyMap<String, Any>()) ?: return
    values.confirmation = UserService.getInstance(AnrLib.getSecurityContext().context).isEnrolled(accessCode)
}
