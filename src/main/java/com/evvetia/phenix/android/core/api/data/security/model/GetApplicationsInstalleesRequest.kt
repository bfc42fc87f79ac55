/*
 * Moshi request naming one application kind through a nested enum; the application field defaults
 * to null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetApplicationsInstalleesRequest(
    @Json(name = "application")
    val application: Application? = null,
) {
    enum class Application(val value: String) {
        @Json(name = "PART")
        PART("PART"),

        @Json(name = "PRO")
        PRO("PRO"),

        @Json(name = "MOYEN_DE_PAIEMENT")
        MOYEN_DE_PAIEMENT("MOYEN_DE_PAIEMENT");
    }
}
