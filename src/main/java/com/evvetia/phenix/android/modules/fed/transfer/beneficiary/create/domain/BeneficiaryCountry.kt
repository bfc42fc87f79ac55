/*
 * Holds a beneficiary country as code, label and SEPA flag, with a hand-written hash and a debug
 * string.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain

data class BeneficiaryCountry(
    val code: String,
    val libelle: String,
    val sepa: Boolean
) {
    // Hashes in the order code, sepa, libelle
    override fun hashCode(): Int {
        val codeHash = code.hashCode() * 31
        // Expands to (code.hashCode()*31 + 1 or 0)*31 + libelle.hashCode(), so it uses the same
        // three fields as the generated equals.
        val sepaHash = (codeHash + if (sepa) 1 else 0) * 31
        return libelle.hashCode() + sepaHash
    }

    override fun toString(): String =
        "TransferBeneficiaryCreateCountryModel(code=$code, sepa=$sepa, libelle=$libelle)"
}
