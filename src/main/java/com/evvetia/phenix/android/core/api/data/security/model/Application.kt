/*
 * Moshi model for an application record that combines access info, device info, an application
 * type and an OS string. Every field is nullable and defaults to null, so a missing JSON key
 * decodes to null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class Application(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "accessInfos")
    val accessInfos: AccessInfos? = null,

    @Json(name = "deviceInfos")
    val deviceInfos: DeviceInfos? = null,

    @Json(name = "application")
    val application: ApplicationType? = null,

    @Json(name = "os")
    val os: String? = null
) {
    // Type de l'application (PART, PRO ou MOYEN_DE_PAIEMENT)
    enum class ApplicationType(val value: String) {
        @Json(name = "PART")
        PART("PART"),

        @Json(name = "PRO")
        PRO("PRO"),

        @Json(name = "MOYEN_DE_PAIEMENT")
        MOYEN_DE_PAIEMENT("MOYEN_DE_PAIEMENT")
    }
}
