/*
 * Moshi model for one attachment; only base64datas is required, while extension and name default
 * to null.
 */
package com.evvetia.phenix.android.core.api.data.contact.model

import com.squareup.moshi.Json

data class Attachment(
    @Json(name = "base64datas")
    val base64datas: String,
    @Json(name = "extension")
    val extension: String? = null,
    @Json(name = "name")
    val name: String? = null
)
