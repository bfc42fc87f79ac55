/*
 * Carries the interest details of a saving, decoded by Moshi from JSON keys that match the @Json
 * names. Amounts are BigDecimal so decimal values stay exact, while dates arrive as plain strings.
 * Every field is nullable with a null default, so missing keys stay null.
 */
package com.evvetia.phenix.android.core.api.data.distrisaving.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class SavingInterest(
    @Json(name = "amountRefundedToAssociations")
    val amountRefundedToAssociations: BigDecimal? = null,
    @Json(name = "capitalization")
    val capitalization: Boolean? = null,
    @Json(name = "deadlineExtensionToPEL")
    val deadlineExtensionToPEL: Boolean? = null,
    @Json(name = "grossInterestAmount")
    val grossInterestAmount: BigDecimal? = null,
    @Json(name = "interestDate")
    val interestDate: String? = null,
    @Json(name = "netInterestAmount")
    val netInterestAmount: BigDecimal? = null,
    @Json(name = "refundedType")
    val refundedType: String? = null,
    @Json(name = "rent")
    val rent: Rent? = null,
    @Json(name = "taxInterestAmount")
    val taxInterestAmount: BigDecimal? = null
)
