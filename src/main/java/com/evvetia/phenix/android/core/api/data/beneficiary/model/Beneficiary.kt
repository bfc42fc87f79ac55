/*
 * Models a beneficiary as Moshi reads it, combining Account, Address and Bank objects with flags,
 * messages and an id.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null;
 * updateDate stays raw text.
 */
data class Beneficiary(
    @Json(name = "account")
    val account: Account? = null,
    @Json(name = "accountMessage")
    val accountMessage: String? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "address")
    val address: Address? = null,
    @Json(name = "bank")
    val bank: Bank? = null,
    @Json(name = "holder")
    val holder: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "internal")
    val internal: Boolean? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "recipientMessage")
    val recipientMessage: String? = null,
    @Json(name = "shouldSave")
    val shouldSave: Boolean? = null,
    @Json(name = "updateDate")
    val updateDate: String? = null
)
