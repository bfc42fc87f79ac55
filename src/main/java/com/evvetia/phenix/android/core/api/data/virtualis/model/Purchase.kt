/*
 * Moshi-mapped element of the lists returned by both purchases endpoints; dates stay unparsed
 * strings, and amounts are BigDecimal.
 */
package com.evvetia.phenix.android.core.api.data.virtualis.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every field is nullable with a null default, so a purchase missing any JSON key still decodes,
 * with that field null.
 */
data class Purchase(

    @Json(name = "dateAchat") val dateAchat: String? = null,
    @Json(name = "dateEchCvd") val dateEchCvd: String? = null,
    @Json(name = "mntSaisiCvd") val mntSaisiCvd: BigDecimal? = null,
    @Json(name = "mntUtiliseCvd") val mntUtiliseCvd: BigDecimal? = null,
    @Json(name = "nomCommerce") val nomCommerce: String? = null,
    @Json(name = "numCarteVirtuelle") val numCarteVirtuelle: String? = null,
    @Json(name = "typeUtilisationCvd") val typeUtilisationCvd: String? = null
)
