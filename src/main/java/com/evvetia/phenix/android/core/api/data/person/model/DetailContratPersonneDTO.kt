/*
 * Holds one person's participation in a contract, read by Moshi from JSON with matching key names;
 * each property is nullable and defaults to null, so missing keys leave it unset.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class DetailContratPersonneDTO(
    @Json(name = "cdEfs")
    val cdEfs: String? = null,
    @Json(name = "codeQualiteSignature")
    val codeQualiteSignature: String? = null,
    @Json(name = "detailContrat")
    val detailContrat: DetailContratDTO? = null,
    @Json(name = "etatParticipation")
    val etatParticipation: String? = null,
    @Json(name = "indicateurMandatTelematique")
    val indicateurMandatTelematique: Boolean? = null,
    @Json(name = "noPSe")
    val noPSe: String? = null
)
