/*
 * Moshi model of bank account details as four optional strings: account number, bank key,
 * front-office code and RIB key.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Rib(
    @Json(name = "accountNumber")
    val accountNumber: String? = null,
    @Json(name = "bankKey")
    val bankKey: String? = null,
    @Json(name = "frontOfficeCode")
    val frontOfficeCode: String? = null,
    @Json(name = "ribKey")
    val ribKey: String? = null
)
