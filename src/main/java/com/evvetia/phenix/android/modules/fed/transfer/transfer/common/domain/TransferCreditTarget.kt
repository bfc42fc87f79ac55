/*
 * Represents where a transfer's money goes, either one of the user's accounts or a saved
 * beneficiary, and answers the same three questions for both so callers need not branch on the
 * kind.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.BeneficiaryOverviewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel

sealed class TransferCreditTarget {
    abstract fun isAccountBased(): Boolean
    abstract fun isSepaCompatible(): Boolean
    abstract fun getLabel(): String

    data class CreditAccount(val account: AccountModel) : TransferCreditTarget() {
        override fun isAccountBased(): Boolean = true
        /**
         * SEPA-compatible only for euro accounts; any other currency code gives false.
         */
        override fun isSepaCompatible(): Boolean = account.currencyCode == "EUR"

        override fun getLabel(): String = account.label ?: ""
    }

    data class BeneficiaryTarget(val beneficiary: BeneficiaryOverviewModel) :
        TransferCreditTarget() {
        override fun isAccountBased(): Boolean = false
        /**
         * A null bankSepa counts as not SEPA-compatible.
         */
        override fun isSepaCompatible(): Boolean = beneficiary.bankSepa == true
        override fun getLabel(): String = beneficiary.name
    }
}
