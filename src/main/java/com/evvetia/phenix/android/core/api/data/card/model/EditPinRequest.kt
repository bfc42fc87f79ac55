/*
 * Request body carrying numeroContratCarte as a nullable string under the JSON key of the same
 * name.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

data class EditPinRequest(
    @Json(name = "numeroContratCarte")
    val numeroContratCarte: String? = null
)
