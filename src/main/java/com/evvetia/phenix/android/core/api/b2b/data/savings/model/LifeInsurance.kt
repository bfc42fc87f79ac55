/*
 * Moshi model of one insurance contract, with its life and contingency parts as separate nullable
 * objects. Every field defaults to null, so a missing JSON key decodes to null.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.model

import com.squareup.moshi.Json

data class LifeInsurance(
    @Json(name = "contingencyContract")
    val contingencyContract: ContingencyContract? = null,
    @Json(name = "contractLabel")
    val contractLabel: String? = null,
    @Json(name = "contractNumber")
    val contractNumber: String? = null,
    @Json(name = "contractType")
    val contractType: String? = null,
    @Json(name = "effectDate")
    val effectDate: String? = null,
    @Json(name = "lifeContract")
    val lifeContract: LifeContract? = null
)
