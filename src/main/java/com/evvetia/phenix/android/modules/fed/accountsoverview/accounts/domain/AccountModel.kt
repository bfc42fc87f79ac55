/*
 * Holds one account as the overview uses it: a numeric type compared against the companion
 * constants, optional label, role, holder and co-holder name parts, currency and saving horizon,
 * and an IBAN eligibility flag.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain

data class AccountModel(
    val id: String,
    val type: Int,
    val label: String?,
    val role: String?,
    val holderFirstName: String?,
    val holderLastName: String?,
    val coHolderFirstName: String?,
    val coHolderLastName: String?,
    val currency: String?,
    val savingHorizon: Int?,
    val usage: String?,
    val ibanEligible: Boolean
) {
    companion object {
        // Values of type: checking accounts, savings accounts and partner revolving credits.
        const val CHECKING = 0
        const val SAVINGS = 1
        const val PARTNAIR = 2
    }
}
