/*
 * Builds the debit account list shown to the user by collecting four groups in turn from the
 * input. Each group keeps only the accounts whose availableFor holds the requested availability.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain

import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Account.Role
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel.AccountAvailability

/**
 * Orders the accounts by group (holder debitable accounts, savings, representative/mandatary
 * accounts, then escrow accounts), keeping only those available for [availability].
 */
internal fun List<AccountModel>.sortAccounts(availability: AccountAvailability): List<AccountModel> {
    // The four groups never overlap, so no account is added twice, and order inside a group
    // follows the input. An account with a null role, or a TIT/COT account that is neither
    // checking, saving nor escrow, fits no group and is left out.
    val accounts = mutableListOf<AccountModel>()
    accounts.addAll(
        this
            .filter {
                (it.role == Role.TIT || it.role == Role.COT) &&
                        it.isDebitable()
            }
            .filterByAvailability(availability)
    )
    accounts.addAll(
        this.filter { it.isSaving() && !it.isEscrow() }.filterByAvailability(availability)
    )
    accounts.addAll(
        this.filter {
            it.role == Role.REP || it.role == Role.MAN
        }
            .filterByAvailability(availability)
    )
    accounts.addAll(
        this.filter { it.isEscrow() }
            .filterByAvailability(availability)
    )
    return accounts.toList()
}

private fun List<AccountModel>.filterByAvailability(availability: AccountAvailability) =
    filter { it.availableFor.contains(availability) }
