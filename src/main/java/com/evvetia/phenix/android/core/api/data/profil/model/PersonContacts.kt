/*
 * Pairs two optional Contacts objects under the JSON keys part and pro, each null when absent.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class PersonContacts(
    @Json(name = "part")
    val part: Contacts? = null,
    @Json(name = "pro")
    val pro: Contacts? = null
)
