package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

/**
 * The payment, internet payment and withdrawal ceilings of a card, and the number of update
 * attempts left.
 */
data class Ceilings(
    @Json(name = "ceilingPayment")
    val ceilingPayment: Ceiling? = null,
    @Json(name = "ceilingPaymentInternet")
    val ceilingPaymentInternet: Ceiling? = null,
    @Json(name = "ceilingWithdrawal")
    val ceilingWithdrawal: Ceiling? = null,
    @Json(name = "remainingAttempt")
    val remainingAttempt: Int? = null
)
