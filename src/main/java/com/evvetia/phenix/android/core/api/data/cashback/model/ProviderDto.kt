/*
 * Moshi model carrying two nullable external provider references, each mapped to a JSON key of the
 * same name.
 */
package com.evvetia.phenix.android.core.api.data.cashback.model

import com.squareup.moshi.Json

data class ProviderDto(
    @Json(name = "providerRefExternePm")
    val providerRefExternePm: String? = null,
    @Json(name = "providerRefExternePp")
    val providerRefExternePp: String? = null
)
