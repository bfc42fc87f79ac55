/*
 * Holds one contact entry whose type is MAIL or PHONE; every field is nullable and defaults to
 * null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class BasicContact(
    @Json(name = "codeUsage") val codeUsage: String? = null,
    @Json(name = "type") val type: Type? = null,
    @Json(name = "value") val value: String? = null
) {
    enum class Type(val value: String) {
        @Json(name = "MAIL")
        MAIL("MAIL"),

        @Json(name = "PHONE")
        PHONE("PHONE");
    }
}
