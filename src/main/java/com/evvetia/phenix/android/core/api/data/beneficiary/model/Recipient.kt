package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

/**
 * The holder of a bank account, found by its IBAN.
 */
data class Recipient(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "lastname")
    val lastname: String? = null,
    @Json(name = "companyName")
    val companyName: String? = null
)
