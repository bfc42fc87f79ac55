package com.evvetia.phenix.android.core.api.data.virtualis.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every field is optional, and Moshi leaves null fields out of the request JSON.
 */
data class CreateVirtualCard(

    /* Montant de la carte virtuelle */
    @Json(name = "amount") val amount: BigDecimal? = null,
    /* Durée de validité de la carte */
    @Json(name = "duration") val duration: Int? = null,
    /* Numéro de la carte physique reliée */
    @Json(name = "realCardNumber") val realCardNumber: String? = null
)
