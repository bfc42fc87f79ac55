/*
 * One element of the list returned by ExternalTransactionApi.getTransactionsUsingGET, mapped from
 * JSON by Moshi, with every property nullable and null by default.
 */
package com.evvetia.phenix.android.core.api.data.externaltransaction.model

import com.squareup.moshi.Json

/**
 * bookedDate and transactionDate are plain strings, not OffsetDateTime, so decoding parses no
 * dates; the JSON key metaData fills the Metadata property.
 */
data class ExternalTransaction (

    @Json(name = "amount")
    val amount: Amount? = null,

    @Json(name = "bookedDate")
    val bookedDate: String? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "transactionDate")
    val transactionDate: String? = null,

    @Json(name = "transactionId")
    val transactionId: String? = null,

    @Json(name = "accountId")
    val accountId: String? = null,

    @Json(name = "longLabel")
    val longLabel: String? = null,

    @Json(name = "metaData")
    val metaData: Metadata? = null

)
