/*
 * Moshi model wrapping a nullable list of strings under the key parametrageplafonds.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Parametrageplafonds(
    @Json(name = "parametrageplafonds")
    val parametrageplafonds: List<String>? = null,
)
