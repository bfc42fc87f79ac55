/*
 * Moshi response returning an Order and a pdf string, both nullable.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class OrderServiceResponse(

    @Json(name = "order")
    val order: Order? = null,
    @Json(name = "pdf")
    val pdf: String? = null

)
