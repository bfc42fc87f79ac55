/*
 * Moshi model grouping transfer reference lists: periodicities, closed days, currencies, charge
 * types and countries.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Parameters(
    @Json(name = "periodicities") val periodicities: List<Parameter>,
    @Json(name = "joursFermes") val joursFermes: List<Long>,
    @Json(name = "currencies") val currencies: List<Parameter>,
    @Json(name = "chargesType") val chargesType: List<Parameter>,
    @Json(name = "countries") val countries: List<Country>,
    @Json(name = "priceIp") val priceIp: BigDecimal?
)
