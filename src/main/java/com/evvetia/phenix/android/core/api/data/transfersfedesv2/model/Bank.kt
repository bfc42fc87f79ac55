/*
 * Describes a bank for Moshi as a label, an Address and a Country; a missing JSON key leaves its
 * field null.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

data class Bank(
    @Json(name = "address")
    val address: Address? = null,
    @Json(name = "country")
    val country: Country? = null,
    @Json(name = "label")
    val label: String? = null
)
