package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * State of product
 *
 * @property code Code State of product.
 * @property libelle Libellé State of product.
 */
data class EtatContratDTO(

    /* Code State of product. */
    @Json(name = "code")
    val code: String? = null,

    /* Libellé State of product. */
    @Json(name = "libelle")
    val libelle: String? = null

)
