package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A loan of the customer. Every field is nullable with a null default.
 */
data class Loan(
    @Json(name = "id") val id: String? = null,
    @Json(name = "projectId") val projectId: String? = null,
    @Json(name = "type") val type: Type? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "endDate") val endDate: Long? = null,
    @Json(name = "endOfLoanDate") val endOfLoanDate: String? = null,
    @Json(name = "outstandingBalance") val outstandingBalance: BigDecimal? = null,
    @Json(name = "availableAmount") val availableAmount: BigDecimal? = null
) {

    /**
     * Kinds of loan, sent by value in the loanTypes query.
     */
    enum class Type(val value: String) {
        @Json(name = "CONSUMER") CONSUMER("CONSUMER"),
        @Json(name = "REAL_ESTATE") REAL_ESTATE("REAL_ESTATE"),
        @Json(name = "REVOLVING") REVOLVING("REVOLVING")
    }
}
