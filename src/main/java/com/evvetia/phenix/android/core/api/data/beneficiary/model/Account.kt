package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

/**
 * The account of a beneficiary: IBAN and BIC, or a domestic account number.
 */
data class Account(
    @Json(name = "accountNum")
    val accountNum: String? = null,
    @Json(name = "bban")
    val bban: String? = null,
    @Json(name = "bic")
    val bic: String? = null,
    @Json(name = "iban")
    val iban: String? = null,
    @Json(name = "cypheredIban")
    val cypheredIban: String? = null,
    @Json(name = "cypheredBban")
    val cypheredBban: String? = null
)
