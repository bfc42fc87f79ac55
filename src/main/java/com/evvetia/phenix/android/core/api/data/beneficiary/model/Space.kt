/*
 * Moshi model of a space, with optional identifier and owner strings that default to null.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class Space(
    @Json(name = "identifier") val identifier: String? = null,
    @Json(name = "owner") val owner: String? = null
)
