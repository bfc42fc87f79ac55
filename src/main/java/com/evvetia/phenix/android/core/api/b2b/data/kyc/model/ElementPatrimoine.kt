/*
 * Holds one ElementPatrimoine entry decoded by Moshi, with every field nullable and defaulting to
 * null.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * valeur is a BigDecimal, so decimal amounts stay exact rather than being rounded as a Double
 * would; dateEcheancePatrimoine stays a raw Long.
 */
data class ElementPatrimoine(
    @Json(name = "codeElementPatrimoine")
    val codeElementPatrimoine: String? = null,
    @Json(name = "codeTypeElementPatrimoine")
    val codeTypeElementPatrimoine: String? = null,
    @Json(name = "dateEcheancePatrimoine")
    val dateEcheancePatrimoine: Long? = null,
    @Json(name = "libelle")
    val libelle: String? = null,
    @Json(name = "periodicite")
    val periodicite: String? = null,
    @Json(name = "valeur")
    val valeur: BigDecimal? = null
)
