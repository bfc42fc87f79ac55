/*
 * Groups BasicContact lists under the email, fixe and mobile JSON keys, and any of the three lists
 * may be null.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class Contacts(
    @Json(name = "email") val email: List<BasicContact>? = null,
    @Json(name = "fixe") val fixe: List<BasicContact>? = null,
    @Json(name = "mobile") val mobile: List<BasicContact>? = null
)
