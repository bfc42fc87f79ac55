/*
 * Moshi JSON request body pairing an optional transfer with control and modification flags; every
 * field defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class TransferRequest(
    @Json(name = "control")
    val control: Boolean? = null,
    @Json(name = "modification")
    val modification: Boolean? = null,
    @Json(name = "transfer")
    val transfer: Transfer? = null
)
