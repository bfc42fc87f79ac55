/*
 * Carries one contact entry through Moshi: a type, a usage code, and the value in both plain and
 * encrypted form.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class BasicContact(
    @Json(name = "codeUsage") val codeUsage: String? = null,
    @Json(name = "encryptedValue") val encryptedValue: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "value") val value: String? = null
)
