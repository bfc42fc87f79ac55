/*
 * Describes a postal address that Moshi reads from and writes to JSON, with each part of the
 * address held as an optional string.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

/**
 * Each JSON key repeats its property name, so renaming a property leaves the wire key unchanged,
 * and any key missing from the payload takes the null default.
 */
data class Adresse(
    @Json(name = "codeBoitePostale") val codeBoitePostale: String? = null,
    @Json(name = "codeInseeDepartement") val codeInseeDepartement: String? = null,
    @Json(name = "codeOscePays") val codeOscePays: String? = null,
    @Json(name = "codePostal") val codePostal: String? = null,
    @Json(name = "codeTypeVoie") val codeTypeVoie: String? = null,
    @Json(name = "libelleLieuDit") val libelleLieuDit: String? = null,
    @Json(name = "libelleLigneMentionComplementaire") val libelleLigneMentionComplementaire: String? = null,
    @Json(name = "libelleLocalite") val libelleLocalite: String? = null,
    @Json(name = "libellePays") val libellePays: String? = null,
    @Json(name = "libelleVoie") val libelleVoie: String? = null,
    @Json(name = "numeroInseeCommune") val numeroInseeCommune: String? = null,
    @Json(name = "numeroVoie") val numeroVoie: String? = null
)
