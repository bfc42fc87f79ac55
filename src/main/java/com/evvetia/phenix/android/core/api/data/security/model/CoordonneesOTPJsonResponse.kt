/*
 * Moshi model of the contact points for OTP: mobile and professional phones, landlines, plain and
 * encrypted email, and an SVI activation flag.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class CoordonneesOTPJsonResponse(
    @Json(name = "portable") val portable: PhoneBean? = null,
    @Json(name = "portablePro") val portablePro: PhoneBean? = null,
    @Json(name = "telephonesFixes") val telephonesFixes: List<PhoneBean>? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "emailCrypte") val emailCrypte: String? = null,
    @Json(name = "activationSVI") val activationSVI: Boolean? = null
)
