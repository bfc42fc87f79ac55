/*
 * Pairs an optional bank name with an optional Address from the JSON.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class Bank(
    @Json(name = "address")
    val address: Address? = null,
    @Json(name = "name")
    val name: String? = null
)
