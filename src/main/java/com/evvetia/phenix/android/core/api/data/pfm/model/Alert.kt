/*
 * Groups four optional alert settings read from one JSON object; any absent key leaves its field
 * null rather than failing.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Alert(
    @Json(name = "lowBalanceAlert") val lowBalanceAlert: LowBalanceAlert? = null,
    @Json(name = "notification") val notification: Notification? = null,
    @Json(name = "passiveTransactionAlert") val passiveTransactionAlert: PassiveTransactionAlert? = null,
    @Json(name = "savingsAlert") val savingsAlert: SavingsAlert? = null
)
