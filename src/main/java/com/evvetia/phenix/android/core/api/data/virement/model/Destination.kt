/*
 * Moshi maps the JSON strings FR and HFR to these constants, and toString returns that same
 * string.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

enum class Destination(val value: String) {
    @Json(name = "FR")
    FR("FR"),

    @Json(name = "HFR")
    HFR("HFR");

    override fun toString(): String = value
}
