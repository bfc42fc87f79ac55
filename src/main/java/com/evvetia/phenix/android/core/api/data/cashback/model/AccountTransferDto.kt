/*
 * Holds bank account and contract details sent as the JSON body of RewardsApi.getRewardsPaid.
 * Every property is nullable and defaults to null, so a caller can fill in only the fields it has.
 * Each @Json name matches its property name, so renaming a Kotlin property leaves the JSON key
 * unchanged.
 */
package com.evvetia.phenix.android.core.api.data.cashback.model

import com.squareup.moshi.Json

data class AccountTransferDto(
    @Json(name = "bic")
    val bic: String? = null,

    @Json(name = "cipheredBban")
    val cipheredBban: String? = null,

    @Json(name = "cipheredIban")
    val cipheredIban: String? = null,

    @Json(name = "cipheredContractNumber")
    val cipheredContractNumber: String? = null,

    @Json(name = "contractCatalogNumber")
    val contractCatalogNumber: String? = null,

    @Json(name = "contractNumber")
    val contractNumber: String? = null,

    @Json(name = "currencyCode")
    val currencyCode: String? = null,

    @Json(name = "iban")
    val iban: String? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "personName")
    val personName: String? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "type")
    val type: String? = null
)
