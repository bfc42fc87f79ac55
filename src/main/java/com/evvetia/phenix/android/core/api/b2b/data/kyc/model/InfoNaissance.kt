/*
 * Immutable Moshi-mapped record of nullable string codes and labels plus one Long, nested in Infos
 * under the infoNaissance key.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class InfoNaissance(
    @Json(name = "codeNationalite")
    val codeNationalite: String? = null,
    @Json(name = "codeOscePays")
    val codeOscePays: String? = null,
    @Json(name = "codePostal")
    val codePostal: String? = null,
    @Json(name = "dateNaiss")
    val dateNaiss: Long? = null,
    @Json(name = "libelleCommuneNaissance")
    val libelleCommuneNaissance: String? = null,
    @Json(name = "libellePaysNaissance")
    val libellePaysNaissance: String? = null,
    @Json(name = "libellePaysNationalite")
    val libellePaysNationalite: String? = null,
    @Json(name = "villeNaissEtranger")
    val villeNaissEtranger: String? = null
)
