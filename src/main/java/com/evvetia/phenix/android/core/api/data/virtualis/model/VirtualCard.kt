/*
 * Describes a virtual card decoded from JSON with Moshi, with dates, marchand, amounts and the
 * RealCard it belongs to nested under realCard.
 */
package com.evvetia.phenix.android.core.api.data.virtualis.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * montantInitial and montantRestant are BigDecimal, so the amounts held here keep their exact
 * decimal digits rather than binary floating-point approximations.
 */
data class VirtualCard(
    @Json(name = "cryptogramme") val cryptogramme: String? = null,
    @Json(name = "dateCreation") val dateCreation: String? = null,
    @Json(name = "dateEcheance") val dateEcheance: String? = null,
    @Json(name = "dateEcheanceFormatted") val dateEcheanceFormatted: String? = null,
    @Json(name = "marchand") val marchand: String? = null,
    @Json(name = "montantInitial") val montantInitial: BigDecimal? = null,
    @Json(name = "montantRestant") val montantRestant: BigDecimal? = null,
    @Json(name = "numeroCarte") val numeroCarte: String? = null,
    @Json(name = "realCard") val realCard: RealCard? = null
)
