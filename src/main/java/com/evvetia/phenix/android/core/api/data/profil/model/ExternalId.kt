/*
 * Pairs an id string with a codeTypeReference string, both nullable and mapped by Moshi.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class ExternalId(
    @Json(name = "codeTypeReference") val codeTypeReference: String? = null,
    @Json(name = "id") val id: String? = null
)
