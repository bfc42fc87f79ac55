/*
 * Moshi-mapped element of CompaniesResponse.companiesList, holding a total amount, a list of
 * Account and several optional strings.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Company(
    @Json(name = "totalAmount") val totalAmount: BigDecimal? = null,
    @Json(name = "listAccount") val listAccount: List<Account>? = null,
    @Json(name = "indexCrypte") val indexCrypte: String? = null,
    @Json(name = "identifiantPersonneMorale") val identifiantPersonneMorale: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "codeType") val codeType: String? = null
)
