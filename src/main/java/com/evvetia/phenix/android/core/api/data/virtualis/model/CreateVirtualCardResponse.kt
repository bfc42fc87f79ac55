/*
 * Moshi-mapped body returned by both create-card calls; absent JSON keys leave fields null.
 */
package com.evvetia.phenix.android.core.api.data.virtualis.model

import com.squareup.moshi.Json

data class CreateVirtualCardResponse(

    @Json(name = "codeRetour") val codeRetour: String? = null,
    @Json(name = "virtualCard") val virtualCard: VirtualCard? = null
)
