/*
 * Holds the response's code field, which is null when it is absent or null.
 */
package com.evvetia.phenix.android.core.api.b2b.data.oidc.model

import com.squareup.moshi.Json

data class Code (
        @Json(name = "code")
        val code: String? = null
)
