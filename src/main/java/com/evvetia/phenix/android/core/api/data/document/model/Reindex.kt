/*
 * Moshi model holding previous and new contract and user ids; each stays null when its JSON key is
 * absent.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class Reindex(
    @Json(name = "newContractId") val newContractId: String? = null,
    @Json(name = "newUserId") val newUserId: String? = null,
    @Json(name = "previousContractId") val previousContractId: String? = null,
    @Json(name = "previousUserId") val previousUserId: String? = null
)
