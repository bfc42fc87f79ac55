package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain

data class SavingAccount2(
    val accountId: String?,
    val savingHorizon: String?
) {
    /**
     * Prints the name "SavingAccount", not the class name SavingAccount2.
     */
    override fun toString(): String {
        return "SavingAccount(accountId=$accountId, savingHorizon=$savingHorizon)"
    }
}
