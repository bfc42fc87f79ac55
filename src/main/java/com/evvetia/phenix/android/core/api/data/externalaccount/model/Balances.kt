/*
 * One balance of an external account: an optional Amount, its change time kept as a raw string,
 * and a type.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.model

import com.squareup.moshi.Json

data class Balances(

    @Json(name = "amount")
    val amount: Amount? = null,

    @Json(name = "lastChangeDateTime")
    val lastChangeDateTime: String? = null,

    @Json(name = "type")
    val type: Balances.Type? = null

) {
    /**
     * The JSON string XPCD, which is the only value handled, is mapped to this constant through
     * its Json name.
     */
    enum class Type(val value: String) {
        @Json(name = "XPCD")
        XPCD(value = "XPCD"),
    }
}
