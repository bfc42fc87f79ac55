package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

/**
 * Défini les informations relatives au blocage de carte
 *
 * @property blocked Vrai si la carte est bloquée
 */
data class Blocking(
    @Json(name = "blocked")
    val blocked: Boolean? = null
)
