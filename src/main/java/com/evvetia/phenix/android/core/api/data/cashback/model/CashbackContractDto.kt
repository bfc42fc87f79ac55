/*
 * Receives ContractApi's contract answer. Number, status and both dates stay raw strings, so any
 * date parsing is left to the caller.
 */
package com.evvetia.phenix.android.core.api.data.cashback.model

import com.squareup.moshi.Json

data class CashbackContractDto(
    @Json(name = "contractNumber")
    val contractNumber: String? = null,

    @Json(name = "contractStatus")
    val contractStatus: String? = null,

    @Json(name = "openingDate")
    val openingDate: String? = null,

    @Json(name = "closingDate")
    val closingDate: String? = null
)
