/*
 * Models one contact entry as a usage code, a MAIL or PHONE kind and its value, read by Moshi.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class ContactMail(
    @Json(name = "codeUsage") val codeUsage: String? = null,
    @Json(name = "type") val type: Type? = null,
    @Json(name = "value") val value: String? = null
) {
    enum class Type(val value: String) {
        /**
         * Each Json name ties a constant to its string on the wire.
         */
        @Json(name = "MAIL")
        MAIL("MAIL"),

        @Json(name = "PHONE")
        PHONE("PHONE")
    }
}
