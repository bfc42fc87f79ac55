/*
 * Request body holding one optional string under the JSON key encryptedNumber.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class OTPRequest(
    @Json(name = "encryptedNumber")
    val encryptedNumber: String? = null
)
