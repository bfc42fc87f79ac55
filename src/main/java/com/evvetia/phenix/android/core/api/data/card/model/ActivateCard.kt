package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

/**
 * Défini les informations relatives à une activation
 *
 * @property dateActivation Date d'activation
 */
data class ActivateCard(
    @Json(name = "codeRetourPrecision")
    val codeRetourPrecision: String? = null,
    @Json(name = "dateActivation")
    val dateActivation: Long? = null,
    @Json(name = "jeton")
    val jeton: String? = null,
    @Json(name = "signature")
    val signature: String? = null
)
