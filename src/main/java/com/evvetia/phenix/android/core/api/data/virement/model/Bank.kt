/*
 * Moshi-mapped bank record with an optional address and label.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Bank(
    @Json(name = "address") val address: Address? = null,
    @Json(name = "label") val label: String? = null
)
