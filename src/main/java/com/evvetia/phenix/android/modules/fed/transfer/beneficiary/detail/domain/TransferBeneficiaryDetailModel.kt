/*
 * Immutable detail for one transfer beneficiary: the holder's name and address, nullable account
 * identifiers and update date, and the bank's name, location and SEPA flag.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain

data class TransferBeneficiaryDetailModel(
    val id: String,
    val name: String,
    val address: String,
    val city: String,
    val country: String,
    val updateDate: Long?,
    val iban: String?,
    val bic: String?,
    val bban: String?,
    val bankAddress: String,
    val bankCity: String,
    val bankCountry: String,
    val bankName: String,
    val bankSepa: Boolean,
    val accountMessage: String,
    val active: Boolean?,
)
