/*
 * Plain JSON record of one signer, in which role and actionType stay raw strings instead of enums.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class SigningPerson(
    @Json(name = "actionType") val actionType: String? = null,
    @Json(name = "customer") val customer: Boolean? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "role") val role: String? = null
)
