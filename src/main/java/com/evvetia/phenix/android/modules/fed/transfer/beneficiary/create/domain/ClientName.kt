/*
 * Holds a client's first and last name, printed under the label TransferBeneficiaryClientModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain

data class ClientName(
    val firstName: String,
    val lastName: String
) {
    override fun toString(): String =
        "TransferBeneficiaryClientModel(firstName=$firstName, lastName=$lastName)"
}
