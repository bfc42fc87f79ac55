/*
 * Converts API Account objects into domain AccountModel values. toAccountModel uses
 * findParticipant to fill the owner names from TIT or EMP participants and the joiner names from
 * COT or COE participants. It also maps the API type to one of three model types and turns the
 * savings horizon text into a number. It returns null instead of a model when the id or type is
 * missing or the type lookup gives null.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data

import com.evvetia.phenix.android.core.api.data.distriaccount.model.Account
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.core.api.enums.AccountTypeV2
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel

/**
 * The order of the participants list decides which match wins, not the order of roles. A null
 * participants list gives null.
 */
fun Account.findParticipant(roles: List<Participant.Role>): Participant? =
    participants?.firstOrNull { roles.contains(it.role) }

fun Account.toAccountModel(): AccountModel? {
    // Local copies let the null check below smart-cast these values to non-null.
    val id = accountId
    val accountType = type
    if (id == null || accountType == null) return null

    val type = when (AccountTypeV2.getByName(accountType)) {
        AccountTypeV2.CHECKING,
        AccountTypeV2.CHECKG -> AccountModel.CHECKING
        AccountTypeV2.SAVING,
        AccountTypeV2.STOCK,
        AccountTypeV2.PREVI_OPTION,
        AccountTypeV2.PEE -> AccountModel.SAVINGS
        AccountTypeV2.PARTNAIR -> AccountModel.PARTNAIR
        // When the type name is not found, the account is dropped.
        null -> return null
    }

    val establishmentName = label

    val ownersFirstName = findParticipant(listOf(Participant.Role.TIT, Participant.Role.EMP))?.firstName
    val ownersLastName = findParticipant(listOf(Participant.Role.TIT, Participant.Role.EMP))?.lastName

    val joinersFirstName = findParticipant(listOf(Participant.Role.COT, Participant.Role.COE))?.firstName
    val joinersLastName = findParticipant(listOf(Participant.Role.COT, Participant.Role.COE))?.lastName

    val role = personRole

    val currency = currency

    // For example, "medium-term" gives 2. Any unrecognised value gives 4, the same as a missing
    // horizon.
    val horizon = when (savingsHorizon) {
        "short-term" -> 1
        "medium-term" -> 2
        "long-term" -> 3
        null -> 4
        else -> 4
    }

    val usage = usage

    // A missing flag counts as eligible.
    val ibanEligible: Boolean = ibanEligible ?: true

    return AccountModel(
        id,
        type,
        establishmentName,
        role,
        ownersFirstName,
        ownersLastName,
        joinersFirstName,
        joinersLastName,
        currency,
        horizon,
        usage,
        ibanEligible
    )
}
