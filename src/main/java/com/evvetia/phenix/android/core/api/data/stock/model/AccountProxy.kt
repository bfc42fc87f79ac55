/*
 * Holds one account decoded by Moshi from the stock backend's JSON, with each property bound
 * through @Json to a key of the same name.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null instead of failing decoding.
 */
data class AccountProxy (

    @Json(name = "typeAccount") val typeAccount: TypeAccount? = null,
    @Json(name = "previousDayValue") val previousDayValue: java.math.BigDecimal? = null,
    @Json(name = "fullName") val fullName: String? = null,
    @Json(name = "accountName") val accountName: String? = null,
    @Json(name = "dateValue") val dateValue: Long? = null,
    @Json(name = "amount") val amount: java.math.BigDecimal? = null,
    @Json(name = "unrealisedGainsLosses") val unrealisedGainsLosses: java.math.BigDecimal? = null,
    @Json(name = "contractNumber") val contractNumber: String? = null,
    @Json(name = "accountHolderIndex") val accountHolderIndex: String? = null,
    @Json(name = "catalogCode") val catalogCode: String? = null,
    @Json(name = "index") val index: String? = null,
    @Json(name = "value") val value: java.math.BigDecimal? = null
    ) {
    enum class TypeAccount(val value:String){
        @Json(name = "CTO") CTO("CTO"),
        @Json(name = "PEA") PEA("PEA"),
        @Json(name = "PPE") PPE("PPE"),
        @Json(name = "NANTISSEMENT") NANTISSEMENT("NANTISSEMENT")
    }

}
