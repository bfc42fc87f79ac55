/*
 * Moshi-mapped targeted customer record: customerID is required, while the other JSON fields may
 * be absent and then default to null.
 */
package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

data class TargetedCustomers(
    @Json(name = "customerID") val customerID: String,
    @Json(name = "creationDate") val creationDate: Long? = null,
    @Json(name = "customerLastName") val customerLastName: String? = null,
    @Json(name = "customerName") val customerName: String? = null,
    @Json(name = "cutomerFirstName") val cutomerFirstName: String? = null
)
