/*
 * Moshi model holding one nullable flag read from the JSON key "fraudulent".
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class Fraud(
    @Json(name = "fraudulent")
    val fraudulent: Boolean? = null
)
