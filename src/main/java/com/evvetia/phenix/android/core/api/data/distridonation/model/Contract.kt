package com.evvetia.phenix.android.core.api.data.distridonation.model

import com.squareup.moshi.Json

/**
 * The donation contract attached to an account.
 */
data class Contract(
    @Json(name = "contractNumber") val contractNumber: String? = null
)
