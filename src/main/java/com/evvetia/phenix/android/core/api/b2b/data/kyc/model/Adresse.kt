/*
 * Holds a postal address that Moshi reads from or writes to JSON. Each property is bound by @Json
 * to a key spelled exactly like the property.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

/**
 * Every field is a nullable String that defaults to null, so an instance can be built from any
 * subset of fields. Codes and street numbers stay text, which keeps leading zeros.
 */
data class Adresse(
    @Json(name = "codeInseeDepartement")
    val codeInseeDepartement: String? = null,
    @Json(name = "codeIso2")
    val codeIso2: String? = null,
    @Json(name = "codeOscePays")
    val codeOscePays: String? = null,
    @Json(name = "codePostal")
    val codePostal: String? = null,
    @Json(name = "codeTypeVoie")
    val codeTypeVoie: String? = null,
    @Json(name = "libelleLieuDit")
    val libelleLieuDit: String? = null,
    @Json(name = "libelleLigneMentionComplementaire")
    val libelleLigneMentionComplementaire: String? = null,
    @Json(name = "libelleLocaliteDestination")
    val libelleLocaliteDestination: String? = null,
    @Json(name = "libellePays")
    val libellePays: String? = null,
    @Json(name = "libelleVoie")
    val libelleVoie: String? = null,
    @Json(name = "numeroInseeCommune")
    val numeroInseeCommune: String? = null,
    @Json(name = "numeroVoie")
    val numeroVoie: String? = null
)
