/*
 * Maps one JSON communication object through Moshi, with each property bound to the key named in
 * its @Json annotation.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so absent keys leave it null.
 */
data class Communication(
    @Json(name = "adresseIP") val adresseIP: String? = null,
    @Json(name = "codeLettreInfo") val codeLettreInfo: String? = null,
    @Json(name = "codeMoyCmc") val codeMoyCmc: String? = null,
    @Json(name = "idcAcept") val idcAcept: String? = null,
    @Json(name = "timestampAcp") val timestampAcp: Long? = null,
    @Json(name = "urlServeur") val urlServeur: String? = null
)
