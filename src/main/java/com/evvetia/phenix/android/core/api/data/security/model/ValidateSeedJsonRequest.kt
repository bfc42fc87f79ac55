/*
 * Moshi-mapped request body; keepPublicKey is a nullable Boolean, so null stays distinct from
 * false, and each field defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ValidateSeedJsonRequest(
    @Json(name = "checkTotpInfos") val checkTotpInfos: CheckTotpInfos? = null,
    @Json(name = "secuChannel") val secuChannel: String? = null,
    @Json(name = "keepPublicKey") val keepPublicKey: Boolean? = null
)
