/*
 * Request body wrapping one Order under the key order, nullable.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class OrderServiceRequest(
    @Json(name = "order")
    val order: Order? = null
)
