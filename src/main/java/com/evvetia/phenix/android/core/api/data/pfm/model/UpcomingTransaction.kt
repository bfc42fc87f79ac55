package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * An upcoming transaction that a recorded transaction may match. Every field is nullable with a null default; dates are timestamps.
 */
data class UpcomingTransaction(
    @Json(name = "rule")
    val rule: Boolean? = null,
    @Json(name = "categoryLabel")
    val categoryLabel: String? = null,
    @Json(name = "hashtags")
    val hashtags: List<String>? = null,
    @Json(name = "creationDate")
    val creationDate: Long? = null,
    @Json(name = "amount")
    val amount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "checkNumber")
    val checkNumber: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "transactionDate")
    val transactionDate: Long? = null,
    @Json(name = "valueDate")
    val valueDate: Long? = null,
    @Json(name = "shortLabel")
    val shortLabel: String? = null,
    @Json(name = "date")
    val date: Long? = null,
    @Json(name = "spread")
    val spread: Boolean? = null,
    @Json(name = "typeCode")
    val typeCode: String? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "expectedDate")
    val expectedDate: Long? = null,
    @Json(name = "lastCheck")
    val lastCheck: Long? = null
)
