/*
 * Holds a nullable list of History entries read from the JSON key histories; toString prints that
 * list.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class TimeLine(

    @Json(name = "histories")
    val histories: List<History>? = null
) {
    override fun toString(): String {
        return "TimeLine(histories=$histories)"
    }
}
