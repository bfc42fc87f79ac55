/*
 * Moshi model of one contract from the contract endpoints, holding its holders, its amounts as
 * BigDecimal, and its nested ContractParameters.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves null.
 */
data class Contract(
    @Json(name = "accountCoHolder") val accountCoHolder: Participant? = null,
    @Json(name = "accountHolder") val accountHolder: Participant? = null,
    @Json(name = "accountLabel") val accountLabel: String? = null,
    @Json(name = "amountGranted") val amountGranted: BigDecimal? = null,
    @Json(name = "availableAmount") val availableAmount: BigDecimal? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "interestRate") val interestRate: BigDecimal? = null,
    @Json(name = "parameters") val parameters: ContractParameters? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "usedAmount") val usedAmount: BigDecimal? = null
)
