/*
 * Defines the domain account shown in the debit account picker, with the type codes the repository
 * assigns and the checks that sortAccounts uses to place each account in a group.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Account.Role
import java.math.BigDecimal

// Account types as stored in AccountModel.type.
const val ACCOUNT_CHECKING_TYPE = 1
const val ACCOUNT_SAVING_TYPE = 2
const val ACCOUNT_UNDEFINED_TYPE = 3

data class AccountModel(
    val label: String?,
    val personName: String?,
    val balance: BigDecimal?,
    val currencyCode: String?,
    val negativeBalance: Boolean?,
    val availableFor: List<AccountAvailability>,
    val role: Role?,
    val type: Int,
    val cypheredContractNumber: String?,
    val cypheredIban: String?,
    val bic: String?,
    val personType: String?,
) {

    /**
     * Only type and personType are checked here, not the role, so a REP or MAN checking account
     * also counts as debitable.
     */
    fun isDebitable(): Boolean {
        return this.type == ACCOUNT_CHECKING_TYPE && this.personType != "E"
    }

    fun isSaving(): Boolean {
        return (this.role == Role.TIT || this.role == Role.COT) &&
                this.type == ACCOUNT_SAVING_TYPE
    }

    /**
     * Any type qualifies, so a TIT or COT account with personType "E" is escrow whether it is
     * checking or saving.
     */
    fun isEscrow(): Boolean {
        return (this.role == Role.TIT || this.role == Role.COT) &&
                this.personType == "E"
    }

    /**
     * Escrow accounts are the regulated ones, listed in their own section.
     */
    fun isRegulatedAccount(): Boolean = isEscrow()

    enum class AccountAvailability {
        DEBIT, CREDIT
    }
}
