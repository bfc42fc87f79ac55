package com.evvetia.axolotl.android.anrlib.data

/**
 * Screen data that AnrLibAxolotlSecurityAction emits, turned by Moshi into plain maps for the
 * technical catalogue. Each class carries only the fields the action reads or replaces.
 */
class AuthenticationTechnicalDevicesData

data class AuthenticationTechnicalResultsData(val list: List<Any?>? = null)

data class AuthenticationTechnicalRecordsData(val list: MutableList<Any?>? = mutableListOf())

class AuthenticationTechnicalBiometryErrorData

class AuthenticationTechnicalBiometryData

data class AuthenticationTechnicalEnrollmentResultsData(
    val deviceKey: String? = null,
    var confirmation: Boolean = false
)

data class AccesAbonnementData(val headers: List<Any?>? = null)

/**
 * Emitted first by the enrollment flows, before their data.
 */
class Loading
