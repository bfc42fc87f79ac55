package com.evvetia.phenix.android.core.api.data.distrisaving.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Moshi model of a promotional offer. The dates stay raw strings and are never parsed. The amounts
 * and the rate use BigDecimal to avoid binary rounding, which needs a BigDecimal adapter on the
 * Moshi instance. Absent keys stay null.
 */
data class PromotionalOffer(

    @Json(name = "beginningDate") val beginningDate: String? = null,

    @Json(name = "endingDate") val endingDate: String? = null,

    @Json(name = "grossInterestAmount") val grossInterestAmount: BigDecimal? = null,

    @Json(name = "interestRate") val interestRate: BigDecimal? = null,

    @Json(name = "netInterestAmount") val netInterestAmount: BigDecimal? = null,

    @Json(name = "scenarioName") val scenarioName: String? = null,

    @Json(name = "scenarioNumber") val scenarioNumber: BigDecimal? = null,

    @Json(name = "taxInterestAmount") val taxInterestAmount: BigDecimal? = null

)
