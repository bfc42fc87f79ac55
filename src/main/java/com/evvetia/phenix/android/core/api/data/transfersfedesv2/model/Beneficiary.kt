/*
 * Describes a beneficiary for Moshi JSON mapping: account identifiers (iban, bban, bic, bin and
 * ciphered forms), owner name, city, zip code, a nested Bank and Country, and status flags.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

/**
 * The four Boolean flags are nullable, so an absent key yields null rather than false, and callers
 * must handle null separately.
 */
data class Beneficiary(
    @Json(name = "actif")
    val actif: Boolean? = null,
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
    @Json(name = "cipheredIban")
    val cipheredIban: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "country")
    val country: Country? = null,
    @Json(name = "enrollment")
    val enrollment: Boolean? = null,
    @Json(name = "iban")
    val iban: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "label1")
    val label1: String? = null,
    @Json(name = "label2")
    val label2: String? = null,
    @Json(name = "ownerName")
    val ownerName: String? = null,
    @Json(name = "shouldSave")
    val shouldSave: Boolean? = null,
    @Json(name = "trustedIban")
    val trustedIban: Boolean? = null,
    @Json(name = "zipCode")
    val zipCode: String? = null
)
