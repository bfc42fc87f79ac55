/*
 * Holds Moshi-parsed JSON with optional advisor, customer and otherCustomers sections, each of
 * which defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class AdvancementStatusResource(
    @Json(name = "advisor") val advisor: AdvisorResource? = null,
    @Json(name = "customer") val customer: CustomerResource? = null,
    @Json(name = "otherCustomers") val otherCustomers: CustomerResource? = null
)
