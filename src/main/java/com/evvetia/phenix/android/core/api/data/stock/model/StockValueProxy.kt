/*
 * Holds one security's market data as Moshi decodes it from JSON: identification, eligibility
 * flags, session and yearly highs and lows, rates, variations and currency. Every property is
 * nullable and defaults to null, so a missing key yields null rather than a decoding failure. The
 * nested Type enum gives the instrument category.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class StockValueProxy(
    @Json(name = "codeISIN")
    val codeISIN: String? = null,
    @Json(name = "volume")
    val volume: BigDecimal? = null,
    @Json(name = "sector")
    val sector: String? = null,
    @Json(name = "eligiblePEA")
    val eligiblePEA: Boolean? = null,
    @Json(name = "eligiblePEAPME")
    val eligiblePEAPME: Boolean? = null,
    @Json(name = "eligibleSRD")
    val eligibleSRD: Boolean? = null,
    @Json(name = "labelPlace")
    val labelPlace: String? = null,
    @Json(name = "codeReferential")
    val codeReferential: String? = null,
    @Json(name = "openingRate")
    val openingRate: BigDecimal? = null,
    @Json(name = "exchangeRate")
    val exchangeRate: BigDecimal? = null,
    @Json(name = "exchangeRateDate")
    val exchangeRateDate: Long? = null,
    @Json(name = "higherUpSession")
    val higherUpSession: BigDecimal? = null,
    @Json(name = "higherUpYear")
    val higherUpYear: BigDecimal? = null,
    @Json(name = "detailAvailable")
    val detailAvailable: Boolean? = null,
    @Json(name = "lowerDownYear")
    val lowerDownYear: BigDecimal? = null,
    @Json(name = "pru")
    val pru: BigDecimal? = null,
    @Json(name = "variationFirstJanuary")
    val variationFirstJanuary: BigDecimal? = null,
    @Json(name = "variation52Week")
    val variation52Week: BigDecimal? = null,
    @Json(name = "variation")
    val variation: BigDecimal? = null,
    @Json(name = "lowerDownSession")
    val lowerDownSession: BigDecimal? = null,
    @Json(name = "previousDayRate")
    val previousDayRate: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "type")
    val type: Type? = null,
    @Json(name = "name")
    val name: String? = null
) {
    // Moshi matches a "type" string against the @Json names. The value property repeats the same
    // text for code that needs the raw string.
    enum class Type(val value: String) {
        @Json(name = "ACTIONS")
        ACTIONS("ACTIONS"),

        @Json(name = "OPCVM_FONDS")
        OPCVM_FONDS("OPCVM_FONDS"),

        @Json(name = "OBLIGATIONS")
        OBLIGATIONS("OBLIGATIONS"),

        @Json(name = "OTHER")
        OTHER("OTHER")
    }
}
