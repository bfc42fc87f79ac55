/*
 * Holds Moshi-decoded liveness settings: a group control id plus success and error URLs, all
 * defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class Liveness(
        @Json(name = "errorUrl") val errorUrl: String? = null,
        @Json(name = "groupControlId") val groupControlId: String? = null,
        @Json(name = "successUrl") val successUrl: String? = null
)
