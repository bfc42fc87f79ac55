/*
 * Moshi model holding two nullable strings, numeroMasque and numeroCrypte, each mapped to the JSON
 * key of the same name.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class PhoneBean(
    @Json(name = "numeroMasque")
    val numeroMasque: String? = null,
    @Json(name = "numeroCrypte")
    val numeroCrypte: String? = null
)
