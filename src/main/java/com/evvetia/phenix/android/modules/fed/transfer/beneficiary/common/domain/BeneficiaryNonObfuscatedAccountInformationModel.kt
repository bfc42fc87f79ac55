package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain

/**
 * Beneficiary account information in a non-obfuscated form.
 */
data class BeneficiaryNonObfuscatedAccountInformationModel(
    val iban: String,
    val bban: String,
    val bic: String
)
