/*
 * Moshi-mapped beneficiary whose nullable properties all default to null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

/**
 * Nests Account, Bank and Country objects, so a beneficiary also carries its bank's address.
 */
data class Beneficiary(
    @Json(name = "account") val account: Account? = null,
    @Json(name = "accountMessage") val accountMessage: String? = null,
    @Json(name = "bank") val bank: Bank? = null,
    @Json(name = "country") val country: Country? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "recipientMessage") val recipientMessage: String? = null
)
