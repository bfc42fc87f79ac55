/*
 * Maps one structure entry from JSON through Moshi, with every field optional.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * dateDeb and dateFin arrive as numeric Long values, not as parsed date objects.
 */
data class Structure(
    @Json(name = "codeEfs") val codeEfs: String? = null,
    @Json(name = "codeTypeLien") val codeTypeLien: String? = null,
    @Json(name = "dateDeb") val dateDeb: Long? = null,
    @Json(name = "dateFin") val dateFin: Long? = null,
    @Json(name = "indStructurePrivilegiee") val indStructurePrivilegiee: String? = null,
    @Json(name = "numStructure") val numStructure: String? = null
)
