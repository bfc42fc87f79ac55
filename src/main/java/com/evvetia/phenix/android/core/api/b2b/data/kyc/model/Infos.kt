/*
 * Immutable Moshi-mapped container grouping six nested objects and one Long under explicit @Json
 * keys.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

/**
 * Every member is nullable with a null default, so a missing section stays null and callers must
 * check it before reading its fields.
 */
data class Infos(
    @Json(name = "datePremierContrat")
    val datePremierContrat: Long? = null,
    @Json(name = "infoCivilite")
    val infoCivilite: InfoCivilite? = null,
    @Json(name = "infoFamille")
    val infoFamille: InfoFamille? = null,
    @Json(name = "infoLogement")
    val infoLogement: InfoLogement? = null,
    @Json(name = "infoNaissance")
    val infoNaissance: InfoNaissance? = null,
    @Json(name = "infoProfession")
    val infoProfession: InfoProfession? = null,
    @Json(name = "patrimoine")
    val patrimoine: Patrimoine? = null
)
