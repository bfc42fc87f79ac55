/*
 * Carries the form input needed to create a credit beneficiary, with an optional bank country code
 * and a flag saying whether to save it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain

data class CreateCreditBeneficiaryModel(
    val ownername: String,
    val iban: String,
    val bic: String,
    val bankCountryCode: String?,
    val shouldSave: Boolean
)
