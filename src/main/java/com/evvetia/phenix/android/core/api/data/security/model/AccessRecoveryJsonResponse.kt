/*
 * Access recovery reply; sendType stays null if the JSON omits it.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class AccessRecoveryJsonResponse(
    @Json(name = "sendType")
    val sendType: String? = null,
)
