package com.evvetia.phenix.android.core.api.data.operation.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Future Operation
 */
data class FutureOperation(
    @Json(name = "amount")
    val amount: BigDecimal? = null,

    @Json(name = "category")
    val category: String? = null,

    @Json(name = "checkNumber")
    val checkNumber: String? = null,

    @Json(name = "creationDate")
    val creationDate: Long? = null,

    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "lastCheck")
    val lastCheck: Long? = null,

    @Json(name = "type")
    val type: Int? = null
)
