/*
 * Describes a wealth record mapped by Moshi, where the global assets key accepts only the fixed
 * bracket codes listed in the nested enum. Every property defaults to null, so missing keys decode
 * to null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Wealth(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "globalAssets")
    val globalAssets: GlobalAssets? = null,
    @Json(name = "revenue")
    val revenue: BigDecimal? = null,
    @Json(name = "timePeriod")
    val timePeriod: String? = null,
    @Json(name = "type")
    val type: String? = null
) {
    enum class GlobalAssets(val value: String) {
        @Json(name = "T_0_5000")
        _0_5000("T_0_5000"),

        @Json(name = "T_5000_50000")
        _5000_50000("T_5000_50000"),

        @Json(name = "T_50000_100000")
        _50000_100000("T_50000_100000"),

        @Json(name = "T_100000_250000")
        _100000_250000("T_100000_250000"),

        @Json(name = "T_250000_500000")
        _250000_500000("T_250000_500000"),

        @Json(name = "T_500000_750000")
        _500000_750000("T_500000_750000"),

        @Json(name = "T_750000_1300000")
        _750000_1300000("T_750000_1300000"),

        @Json(name = "T_1300000_PLUS")
        _1300000_PLUS("T_1300000_PLUS")

    }
}
