/*
 * Holds a nullable status, VALIDE or INVALIDE, read from the statut JSON key.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class ControlIbanBic(
    @Json(name = "statut") val statut: Statut? = null
) {
    enum class Statut(val value: String) {
        @Json(name = "VALIDE")
        VALIDE("VALIDE"),

        @Json(name = "INVALIDE")
        INVALIDE("INVALIDE")
    }
}
