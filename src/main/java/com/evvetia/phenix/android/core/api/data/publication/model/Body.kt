package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

/**
 *
 * @param status  Status de publication à envoyer
 */
data class Body(
    @Json(name = "status") val status: Status? = null,
)
