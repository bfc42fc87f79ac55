/*
 * Decodes two optional access flags; each stays null when its JSON key is absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class InfosAccessResponse(
    @Json(name = "firstAccess") val firstAccess: Boolean? = null,
    @Json(name = "strongSecurity") val strongSecurity: Boolean? = null
)
