/*
 * Moshi response model holding one optional Status, which defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class GelDesAvoirsResponse(
    @Json(name = "status")
    val status: Status? = null
) {
    enum class Status(val value: String) {
        @Json(name = "OK")
        OK("OK"),

        @Json(name = "SUSPICIOUS")
        SUSPICIOUS("SUSPICIOUS");
    }
}
