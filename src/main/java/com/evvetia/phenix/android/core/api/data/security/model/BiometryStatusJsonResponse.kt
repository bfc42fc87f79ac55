/*
 * Moshi model that reads the "active" flag of a biometry status; null when the key is absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class BiometryStatusJsonResponse(
    @Json(name = "active") val active: Boolean? = null
)
