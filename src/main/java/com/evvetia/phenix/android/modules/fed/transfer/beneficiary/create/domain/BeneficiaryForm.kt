/*
 * Captures beneficiary form input. Name, id and country code may be null until filled in. The
 * account is given either as IBAN/BIC or as a single RIB value.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain

data class BeneficiaryForm(
    val id: String?,
    val name: String?,
    val countryCode: String?,
    val debitLabel: String,
    val accountType: BeneficiaryAccountSource
) {
    override fun toString(): String =
        "TransferBeneficiaryCreateModel(id=$id, name=$name, countryCode=$countryCode, " +
            "debitLabel=$debitLabel, accountType=$accountType)"

    /**
     * A `when` over the two subtypes below picks which account fields apply, and each subtype's
     * fields are still nullable.
     */
    sealed class BeneficiaryAccountSource {

        data class IbanBicCoordinates(
            val iban: String?,
            val bic: String?
        ) : BeneficiaryAccountSource() {
            override fun toString(): String = "IbanBic(iban=$iban, bic=$bic)"
        }

        data class AccountNumberSource(
            val rib: String?
        ) : BeneficiaryAccountSource() {
            override fun toString(): String = "Rib(rib=$rib)"
        }
    }
}
