/*
 * Holds one account record from the transfer API as Moshi reads it from JSON, with each property
 * bound to the key named in its @Json annotation. Plain and ciphered forms of the BBAN, IBAN and
 * contract number sit side by side, and nothing here keeps them consistent with each other.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * All twenty properties are nullable and default to null, so a key missing from the JSON leaves
 * that property null. Balance is a BigDecimal, and BigDecimal equality also compares scale, so in
 * the data-class equals 1.0 and 1.00 count as different.
 */
data class AccountTransfer(
    @Json(name = "balance")
    val balance: BigDecimal? = null,

    @Json(name = "bank")
    val bank: Bank? = null,

    @Json(name = "bban")
    val bban: String? = null,

    @Json(name = "bic")
    val bic: String? = null,

    @Json(name = "bin")
    val bin: String? = null,

    @Json(name = "cipheredBban")
    val cipheredBban: String? = null,

    @Json(name = "cipheredContractNumber")
    val cipheredContractNumber: String? = null,

    @Json(name = "cipheredIban")
    val cipheredIban: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "contractCatalogNumber")
    val contractCatalogNumber: String? = null,

    @Json(name = "contractNumber")
    val contractNumber: String? = null,

    @Json(name = "currencyCode")
    val currencyCode: String? = null,

    @Json(name = "firstline")
    val firstline: String? = null,

    @Json(name = "iban")
    val iban: String? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "secondline")
    val secondline: String? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "zipcode")
    val zipcode: String? = null
)
