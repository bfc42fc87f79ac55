/*
 * Moshi model returned by getDashBoard: a nullable contract number and a nullable Status that is
 * either ONE or MANY.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

data class DashBoard(
    @Json(name = "contractNumber")
    val contractNumber: String? = null,
    @Json(name = "status")
    val status: Status? = null
) {

    enum class Status(val value: String) {
        @Json(name = "ONE")
        ONE("ONE"),
        @Json(name = "MANY")
        MANY("MANY")
    }
}
