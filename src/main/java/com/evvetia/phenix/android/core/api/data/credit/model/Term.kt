/*
 * Holds a Moshi-mapped duration and BigDecimal amount, both null when the JSON leaves them out.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Term(
        @Json(name = "duration")
        val duration: Long? = null,

        @Json(name = "amount")
        val amount: BigDecimal? = null

)
