/*
 * Moshi binds four same-named JSON string keys here; every field is nullable and defaults to null
 * when missing.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class ParticipantContratDTO(

    @Json(name = "cdEfs")
    val cdEfs: String? = null,
    @Json(name = "codeQualiteSignature")
    val codeQualiteSignature: String? = null,
    @Json(name = "contrat")
    val contrat: String? = null,
    @Json(name = "numeroPersonne")
    val numeroPersonne: String? = null
)
