/*
 * Pairs one Transaction with a list of UpcomingTransaction entries from transactionMatches; both
 * fields are nullable.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Reconciliation(

    @Json(name = "transaction")
    val transaction: Transaction? = null,

    @Json(name = "transactionMatches")
    val transactionMatches: List<UpcomingTransaction>? = null
)
