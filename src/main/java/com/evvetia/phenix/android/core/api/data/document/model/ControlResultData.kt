/*
 * Holds optional referenceValue and value strings and a Result parsed from a fixed set of codes.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class ControlResultData(
    @Json(name = "referenceValue") val referenceValue: String? = null,
    @Json(name = "result") val result: Result? = null,
    @Json(name = "value") val value: String? = null
) {
    enum class Result(val value: String) {
        @Json(name = "OK") OK("OK"),
        @Json(name = "KO") KO("KO"),
        @Json(name = "VU") VU("VU"),
        @Json(name = "WARN") WARN("WARN"),
        @Json(name = "NA") NA("NA")
    }
}
