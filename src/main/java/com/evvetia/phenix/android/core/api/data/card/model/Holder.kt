/*
 * Card holder model of five nullable strings: civility, firstName, id, lastName and type. Moshi
 * binds each one to the JSON key with its own name, and since every field defaults to null, an
 * instance can be built with no arguments.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

data class Holder(
    @Json(name = "civility")
    val civility: String? = null,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "type")
    val type: String? = null
)
