/*
 * JSON model of one account returned by ExternalAccountApi, used both for the single-account and
 * the list endpoints.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.model

import com.squareup.moshi.Json

data class ExternalAccount(

    @Json(name = "accountId")
    val accountId: String,

    @Json(name = "balances")
    val balances: List<Balances>? = null,

    @Json(name = "channelId")
    val channelId: String,

    @Json(name = "connectionId")
    val connectionId: String,

    @Json(name = "accountType")
    val accountType: String,

    @Json(name = "currency")
    val currency: String,

    @Json(name = "displayed")
    val displayed: Boolean,

    @Json(name = "ibanBic")
    val ibanBic: IbanBic,

    @Json(name = "label")
    val label: String,

    @Json(name = "roleCode")
    val roleCode: String,

    @Json(name = "status")
    val status: String
)
