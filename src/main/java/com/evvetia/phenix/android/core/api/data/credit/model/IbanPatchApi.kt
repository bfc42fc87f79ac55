/*
 * Describes one patch operation that replaces the IBAN, and Moshi serializes op and path using
 * their @Json names.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

data class IbanPatchApi(
    @Json(name = "op")
    val op: Op? = null,

    @Json(name = "path")
    val path: Path? = null,

    @Json(name = "value")
    val value: String? = null
) {
    enum class Op(val value: String) {
        @Json(name = "replace")
        REPLACE("replace"),
    }

    enum class Path(val value: String) {
        @Json(name = "iban")
        IBAN("iban"),
    }
}
