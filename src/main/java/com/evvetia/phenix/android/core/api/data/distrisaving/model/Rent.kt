package com.evvetia.phenix.android.core.api.data.distrisaving.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Moshi model of a rent. Periodicity and refundedDay stay unparsed strings, and absent keys stay
 * null.
 */
data class Rent(

    @Json(name = "amount") val amount: BigDecimal? = null,

    @Json(name = "periodicity") val periodicity: String? = null,

    @Json(name = "refundedDay") val refundedDay: String? = null

)
