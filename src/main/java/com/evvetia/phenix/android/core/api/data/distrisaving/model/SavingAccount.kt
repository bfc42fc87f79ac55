/*
 * Holds one saving account record decoded by Moshi, with each property bound to the JSON key in
 * its @Json annotation. Every property is nullable and defaults to null, so a missing key leaves
 * that property null and does not block construction.
 */
package com.evvetia.phenix.android.core.api.data.distrisaving.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class SavingAccount(
    @Json(name = "accountType")
    val accountType: AccountType? = null,
    @Json(name = "ceilingAmount")
    val ceilingAmount: BigDecimal? = null,
    @Json(name = "commitmentPeriod")
    val commitmentPeriod: BigDecimal? = null,
    @Json(name = "derogateCost")
    val derogateCost: BigDecimal? = null,
    @Json(name = "derogateRate")
    val derogateRate: BigDecimal? = null,
    @Json(name = "horizon")
    val horizon: String? = null,
    @Json(name = "interestRates")
    val interestRates: List<InterestRate>? = null,
    @Json(name = "maturityDate")
    val maturityDate: String? = null,
    @Json(name = "minimumAmount")
    val minimumAmount: BigDecimal? = null,
    @Json(name = "nominalRate")
    val nominalRate: BigDecimal? = null,
    @Json(name = "renewal")
    val renewal: Boolean? = null,
    @Json(name = "termDepositId")
    val termDepositId: String? = null
) {
    enum class AccountType(val value: String) {
        @Json(name = "LIV")
        LIV("LIV"),

        @Json(name = "DAT")
        DAT("DAT"),

        @Json(name = "EPL")
        EPL("EPL");
    }
}
