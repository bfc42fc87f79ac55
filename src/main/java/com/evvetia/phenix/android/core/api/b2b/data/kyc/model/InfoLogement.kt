/*
 * Holds a single nullable string mapped with Moshi, which stays `null` when its key is absent.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class InfoLogement(
    @Json(name = "situationLogement")
    val situationLogement: String? = null
)
