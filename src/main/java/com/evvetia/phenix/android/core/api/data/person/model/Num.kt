/*
 * Moshi maps JSON customerId and prospectId here; absent keys stay null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class Num(

    @Json(name = "customerId")
    val customerId: String? = null,
    @Json(name = "prospectId")
    val prospectId: String? = null
)
