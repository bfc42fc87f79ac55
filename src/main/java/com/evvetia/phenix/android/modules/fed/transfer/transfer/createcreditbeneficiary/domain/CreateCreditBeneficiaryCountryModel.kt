/*
 * Holds one selectable country for a beneficiary: its code, display name and whether it belongs to
 * SEPA.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.domain

data class CreateCreditBeneficiaryCountryModel(
    val code: String,
    val sepa: Boolean,
    val name: String
)
