/*
 * Moshi decodes three JSON arrays of ElementPatrimoine here; a missing array stays null, not an
 * empty list.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class PatrimoineClient(

    @Json(name = "biens")
    val biens: List<ElementPatrimoine>? = null,
    @Json(name = "contratsExternes")
    val contratsExternes: List<ElementPatrimoine>? = null,
    @Json(name = "revenus")
    val revenus: List<ElementPatrimoine>? = null
)
