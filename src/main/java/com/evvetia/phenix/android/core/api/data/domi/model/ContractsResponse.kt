/*
 * Moshi-mapped response wrapping a nullable listAbonnement list.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class ContractsResponse(
    @Json(name = "listAbonnement") val listAbonnement: List<Abonnement>? = null
)
