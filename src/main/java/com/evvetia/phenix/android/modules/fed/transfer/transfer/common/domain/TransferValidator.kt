/*
 * Compares the bic of the debit account with the bic of the credit account or beneficiary.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain

object TransferValidator {

    fun matchesCurrency(debitAccount: DebitAccountModel, creditAccount: TransferCreditTarget): Boolean {
        val creditEstablishmentCode: String? = when (creditAccount) {
            is TransferCreditTarget.CreditAccount -> creditAccount.account.bic
            is TransferCreditTarget.BeneficiaryTarget -> creditAccount.beneficiary.bic
        }
        val debitEstablishmentCode: String? = debitAccount.account.bic
        // False when either code is null or blank; otherwise the debit code must equal XXX plus
        // the credit code, ignoring case, so credit abc matches debit xxxABC.
        return !(debitEstablishmentCode.isNullOrBlank() || creditEstablishmentCode.isNullOrBlank()) &&
                debitEstablishmentCode.equals("XXX$creditEstablishmentCode", ignoreCase = true)
    }
}
