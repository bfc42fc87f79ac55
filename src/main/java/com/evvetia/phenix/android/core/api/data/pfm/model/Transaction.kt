package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A categorised transaction of an account. Every field is nullable with a null default; dates are timestamps.
 */
data class Transaction(
    @Json(name = "valueDate")
    val valueDate: Long? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "date")
    val date: Long? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "hashtags")
    val hashtags: List<String>? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "shortLabel")
    val shortLabel: String? = null,
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "categoryLabel")
    val categoryLabel: String? = null,
    @Json(name = "expectedDate")
    val expectedDate: Long? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "rule")
    val rule: Boolean? = null,
    @Json(name = "spread")
    val spread: Boolean? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "typeCode")
    val typeCode: String? = null,
    @Json(name = "transactionDate")
    val transactionDate: Long? = null
)
