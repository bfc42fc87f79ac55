/*
 * Moshi-mapped entry from getBankReference, with an iban, a cryptedIban and a label, all nullable.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

data class BankReference(
    @Json(name = "iban")
    val iban: String? = null,
    @Json(name = "cryptedIban")
    val cryptedIban: String? = null,
    @Json(name = "label")
    val label: String? = null
)
