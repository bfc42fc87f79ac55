/*
 * Contract settings, read and sent whole by the parameters GET and PUT endpoints.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json

import java.math.BigDecimal

data class ContractParameters(
    @Json(name = "communicationChannel") val communicationChannel: String? = null,
    @Json(name = "threshold") val threshold: BigDecimal? = null
)
