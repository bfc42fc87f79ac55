/*
 * Moshi-mapped limits of a transfer period: its length, its validity kind, the current usage, the
 * ceiling and maximum ceiling as Montant values, an idCP and a validity date kept as a raw string.
 * Every property defaults to null, so a key absent from the JSON leaves that property null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Periode(
    @Json(name = "dureePeriode")
    val dureePeriode: Int? = null,
    @Json(name = "dureeValidite")
    val dureeValidite: DureeValidite? = null,
    @Json(name = "encours")
    val encours: Montant? = null,
    @Json(name = "plafond")
    val plafond: Montant? = null,
    @Json(name = "plafondMax")
    val plafondMax: Montant? = null,
    @Json(name = "idCP")
    val idCP: Int? = null,
    @Json(name = "dateValidite")
    val dateValidite: String? = null
) {
    enum class DureeValidite(val value: String) {
        @Json(name = "SEMAINE") SEMAINE("SEMAINE"),
        @Json(name = "MOIS") MOIS("MOIS"),
        @Json(name = "TRIMESTRE") TRIMESTRE("TRIMESTRE"),
        @Json(name = "PERMANENT") PERMANENT("PERMANENT"),
        @Json(name = "TEMPORAIRE") TEMPORAIRE("TEMPORAIRE"),
    }
}
