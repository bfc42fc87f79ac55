/*
 * Moshi maps one JSON balance into this value, with an optional Amount and string fields; dates
 * and the last transaction are not parsed here.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class Balance(
    @Json(name = "balanceAmount") val balanceAmount: Amount? = null,
    @Json(name = "balanceType") val balanceType: String? = null,
    @Json(name = "lastCommittedTransaction") val lastCommittedTransaction: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "referenceDate") val referenceDate: String? = null
)
