/*
 * Models the outcome of creating a beneficiary as a sealed result. Only the success case carries
 * data: a draft with nested account, address, bank and country values. Callers branch with `is`
 * checks or `when` on the subtype.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain

sealed class BeneficiaryCreationResult {

    class SuccessResult(
        val draft: BeneficiaryDraft
    ) : BeneficiaryCreationResult() {

        /**
         * The draft's bank and holder address both use AddressCountry, which holds only a country.
         */
        data class BeneficiaryDraft(
            val id: String?,
            val name: String,
            val accountMessage: String,
            val account: AccountDetails,
            val address: AddressCountry,
            val bank: BankDetails,
            val holder: String
        ) {

            /**
             * The labels printed by toString differ from the class names, for example
             * BeneficiaryToCreate, Account and Country.
             */
            override fun toString(): String =
                "BeneficiaryToCreate(id=$id, name=$name, accountMessage=$accountMessage, account=$account, " +
                    "address=$address, bank=$bank, holder=$holder)"

            data class AccountDetails(
                val iban: String,
                val bic: String
            ) {
                override fun toString(): String = "Account(iban=$iban, bic=$bic)"
            }

            data class BankDetails(
                val address: AddressCountry
            ) {
                override fun toString(): String = "Bank(address=$address)"
            }

            data class AddressCountry(
                val country: CountryData
            ) {

                override fun toString(): String = "Address(country=$country)"

                /**
                 * Has the same three fields as BeneficiaryCountry but is a separate type, so
                 * values must be copied field by field.
                 */
                data class CountryData(
                    val code: String,
                    val libelle: String,
                    val sepa: Boolean
                ) {
                    override fun toString(): String = "Country(code=$code, libelle=$libelle, sepa=$sepa)"
                }
            }
        }
    }

    /**
     * ErrorResult is a plain class, so two instances with the same message are still not equal.
     */
    class ErrorResult(
        val message: String
    ) : BeneficiaryCreationResult()

    /**
     * ApiErrorResult has no state, and each instance compares by identity, so test it with `is`
     * rather than `==`.
     */
    class ApiErrorResult : BeneficiaryCreationResult()
}
