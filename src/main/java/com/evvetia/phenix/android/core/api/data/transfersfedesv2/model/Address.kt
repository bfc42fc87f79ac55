/*
 * Holds a postal address that Moshi reads from JSON; each field is nullable and stays null when
 * its key is absent.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

data class Address(
    @Json(name = "city")
    val city: String? = null,

    @Json(name = "label1")
    val label1: String? = null,

    @Json(name = "label2")
    val label2: String? = null,

    @Json(name = "postalCode")
    val postalCode: String? = null
)
