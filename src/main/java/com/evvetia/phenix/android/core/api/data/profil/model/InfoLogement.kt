/*
 * Wraps one optional housing situation read by Moshi from JSON, left null when the key is absent.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class InfoLogement(
    @Json(name = "situationLogement")
    val situationLogement: SituationLogement? = null
) {
    /**
     * Each constant's JSON name and value equal its own name, so the wire text must be exactly
     * that name, such as "LOCATAIRE"; any other string maps to no constant.
     */
    enum class SituationLogement(val value: String) {
        @Json(name = "LOGEMENT_DE_FONCTION")
        LOGEMENT_DE_FONCTION("LOGEMENT_DE_FONCTION"),

        @Json(name = "LOCATAIRE")
        LOCATAIRE("LOCATAIRE"),

        @Json(name = "OCCUPANT_A_TITRE_GRATUIT")
        OCCUPANT_A_TITRE_GRATUIT("OCCUPANT_A_TITRE_GRATUIT"),

        @Json(name = "PROPRIETAIRE")
        PROPRIETAIRE("PROPRIETAIRE"),

        @Json(name = "SANS_DOMICILE_FIXE")
        SANS_DOMICILE_FIXE("SANS_DOMICILE_FIXE"),

        @Json(name = "VIVANT_AU_DOMICILE_PARENTAL")
        VIVANT_AU_DOMICILE_PARENTAL("VIVANT_AU_DOMICILE_PARENTAL");
    }
}
