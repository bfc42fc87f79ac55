/*
 * Moshi maps a direct debit JSON object onto this class, with each key named in a Json annotation.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every field defaults to null, so absent keys read as null.
 */
data class DirectDebit(

    @Json(name = "amount")
    val amount: BigDecimal? = null,

    @Json(name = "date")
    val date: Long? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "passedTerms")
    val passedTerms: Int? = null,

    @Json(name = "remainingTerm")
    val remainingTerm: Int? = null,

    @Json(name = "term")
    val term: Int? = null
)
