/*
 * Moshi model for the email reply; the code may be absent.
 */
package com.evvetia.phenix.android.core.api.data.contact.model

import com.squareup.moshi.Json

data class Confirmationcode(
    @Json(name = "confirmationCode")
    val confirmationCode: String? = null
)
