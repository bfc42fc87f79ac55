package com.evvetia.phenix.android.modules.fed.savingoverview.common.domain

data class SavingAccountCardKey(
    val accountId: String?,
    val savingHorizon: String?
) {
    /**
     * Prints the name "SavingAccount", not the class name SavingAccountCardKey.
     */
    override fun toString(): String {
        return "SavingAccount(accountId=$accountId, savingHorizon=$savingHorizon)"
    }
}
