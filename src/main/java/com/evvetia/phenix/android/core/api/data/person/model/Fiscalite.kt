/*
 * Moshi model pairing one InfosPaysFiscalite with an optional list of PaysFiscaliteSecondaireDTO;
 * both fields default to null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class Fiscalite(
    @Json(name = "infosPaysFiscalite")
    val infosPaysFiscalite: InfosPaysFiscalite? = null,

    @Json(name = "paysFiscaliteSecondaire")
    val paysFiscaliteSecondaire: List<PaysFiscaliteSecondaireDTO>? = null
)
