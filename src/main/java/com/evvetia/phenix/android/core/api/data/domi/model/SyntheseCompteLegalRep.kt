package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

/**
 * An account that the customer holds as legal representative or agent.
 */
data class SyntheseCompteLegalRep(
    @Json(name = "index") val index: String? = null,
    @Json(name = "lib") val lib: String? = null,
    @Json(name = "numeroContratSouscrit") val numeroContratSouscrit: String? = null
)
