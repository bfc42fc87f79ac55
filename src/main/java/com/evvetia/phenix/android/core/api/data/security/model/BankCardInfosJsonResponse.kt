/*
 * Response with a single flag telling whether a card exists, null when absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class BankCardInfosJsonResponse(
    @Json(name = "hasCard")
    val hasCard: Boolean? = null
)
