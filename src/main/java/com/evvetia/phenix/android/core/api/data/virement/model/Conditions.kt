/*
 * Wraps the JSON conditions array, where the list and its elements may be null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Conditions(
    @Json(name = "conditions") val conditions: List<Condition?>? = null
)
