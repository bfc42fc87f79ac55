/*
 * Moshi-mapped request model holding one optional typeListeCompte field, null by default.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class SyntheseCompteRequest(
    @Json(name = "typeListeCompte")
    val typeListeCompte: String? = null
)
