/*
 * Moshi-mapped holder of four optional access strings; keys absent from the JSON leave their field
 * null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class AccessInfos(
    @Json(name = "accessCode")
    val accessCode: String? = null,
    @Json(name = "efs")
    val efs: String? = null,
    @Json(name = "si")
    val si: String? = null,
    @Json(name = "oauthToken")
    val oauthToken: String? = null,
)
