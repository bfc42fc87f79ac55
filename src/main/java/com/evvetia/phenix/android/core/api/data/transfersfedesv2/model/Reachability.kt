/*
 * Moshi model holding an IP eligibility flag, a message and a transfer type, all null by default.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

data class Reachability(
    @Json(name = "eligibleIP") val eligibleIP: Boolean? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "transferType") val transferType: TransferType? = null
) {
    enum class TransferType(val value: String) {
        @Json(name = "IP") IP("IP"),
        @Json(name = "SEPA") SEPA("SEPA"),
        @Json(name = "SWIFT") SWIFT("SWIFT")
    }
}
