/*
 * Moshi model carrying a contract number and one boolean value, both nullable.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class FeatureInput(

    @Json(name = "contractNumber")
    val contractNumber: String? = null,

    @Json(name = "value")
    val value: Boolean? = null
)
