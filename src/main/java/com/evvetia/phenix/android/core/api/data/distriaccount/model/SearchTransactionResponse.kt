/*
 * Wraps a transaction search result: deposit and withdrawal totals as BigDecimal, which keeps
 * exact decimal amounts, plus the matching transactions, any of which may be null.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class SearchTransactionResponse(
    /**
     * Total deposit amount
     */
    @Json(name = "totalDeposit")
    val totalDeposit: BigDecimal? = null,

    /**
     * Total withdrawal amount
     */
    @Json(name = "totalWithdrawal")
    val totalWithdrawal: BigDecimal? = null,

    @Json(name = "transactions")
    val transactions: List<Transaction>? = null
)
