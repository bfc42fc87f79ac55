/*
 * Carries a person's number, code and household quality status for Moshi JSON parsing; every field
 * is nullable and defaults to null when its key is absent.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class DonneeQualitePersonne(
    @Json(name = "codeEfs")
    val codeEfs: String? = null,
    @Json(name = "numeroPersonne")
    val numeroPersonne: String? = null,
    @Json(name = "qualiteFoyer")
    val qualiteFoyer: QualiteFoyer? = null
) {
    enum class QualiteFoyer(val value: String) {
        @Json(name = "DONNEES_NON_APPLICABLES")
        NON_APPLICABLES("DONNEES_NON_APPLICABLES"),

        @Json(name = "DONNEES_CONFORMES")
        CONFORMES("DONNEES_CONFORMES"),

        @Json(name = "DONNEES_A_VERIFIER")
        A_VERIFIER("DONNEES_A_VERIFIER"),

        @Json(name = "DONNEES_NON_CONFORMES")
        NON_CONFORMES("DONNEES_NON_CONFORMES"),
    }
}
