/*
 * Converts API account records into dashboard account models, one per usable record, in input
 * order. toAccountModels sends each record down a checking or savings branch by its type string.
 * It resolves the person role twice: once into a coarse group taken from AccountModel, and once
 * into a ParticipantType role value with a fallback. Each participant is converted with
 * toParticipantModel along the way.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.data

import com.evvetia.phenix.android.core.api.data.distriaccount.model.Account
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.CheckingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.SavingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.ParticipantType

// Role given to an account whose person role is missing or not recognised
private const val DEFAULT_ROLE = 5

/**
 * Returns a new mutable list that can be shorter than the input. An empty input gives an empty
 * list.
 */
fun toAccountModels(accounts: List<Account>): ArrayList<AccountModel> {
    val accountModels = ArrayList<AccountModel>()

    // A null accountId makes the whole let yield null, so that record is dropped further down.
    accounts.forEach { account ->
        val accountModel = account.accountId?.let { accountId ->
            if (account.type == "CHECKING") {
                // In the checking branch the third constructor argument, stored as type, is the
                // role group. TIT or COT gives 1, REP or MAN gives 2, and any other value, null
                // included, gives 3. Participants stay null when the record has none.
                account.label.let { label ->
                    account.participants?.map { participant ->
                        participant.toParticipantModel()
                    }.let { participants ->
                        account.currency.let { currency ->
                            account.personRole.let { personRole ->
                                 CheckingAccountModel(
                                    accountId,
                                    label,
                                    when (account.personRole) {
                                        in listOf(
                                            Participant.Role.TIT.name,
                                            Participant.Role.COT.name
                                        ) -> AccountModel.ROLE_TITULAIRE_COTITULAIRE
                                        in listOf(
                                            Participant.Role.REP.name,
                                            Participant.Role.MAN.name
                                        ) -> AccountModel.ROLE_REPRESENTANT_MANDATAIRE
                                        else -> AccountModel.ROLE_AUTRE
                                    },
                                    currency,
                                    participants,
                                    // a role name maps to its ParticipantType role value
                                    try {
                                        // A null personRole falls back to DEFAULT_ROLE (5). A name
                                        // that roleOf rejects with IllegalArgumentException is
                                        // caught below and also gives 5.
                                        personRole?.let { ParticipantType.roleOf(it) } ?: DEFAULT_ROLE
                                    } catch (e: IllegalArgumentException) {
                                        DEFAULT_ROLE
                                    }
                                )
                             }
                        }
                    }
                }
            } else if (account.type != "") {
                // Every non-empty type other than CHECKING is treated as a savings account.
                account.label.let { label ->
                    account.currency.let { currency ->
                        (account.savingsHorizon?.let {
                            // Horizon strings must match exactly. "medium-term" gives 2, while
                            // "Medium-term" or a null horizon gives SAVE_UNDEFINED (4).
                            when (it) {
                                "short-term" -> SavingAccountModel.SAVE_SHORT
                                "medium-term" -> SavingAccountModel.SAVE_MID
                                "long-term" -> SavingAccountModel.SAVE_LONG
                                else -> SavingAccountModel.SAVE_UNDEFINED
                            }
                        } ?: SavingAccountModel.SAVE_UNDEFINED).let { type ->
                            account.participants?.map { participant ->
                                participant.toParticipantModel()
                            }.let { participants ->
                                account.personRole.let { personRole ->
                                    SavingAccountModel(
                                        accountId,
                                        label,
                                        currency,
                                        type,
                                        participants,
                                        try {
                                            // Same role fallback as the checking branch: a null or
                                            // rejected name becomes 5.
                                            personRole?.let { ParticipantType.roleOf(it) } ?: DEFAULT_ROLE
                                        } catch (e: IllegalArgumentException) {
                                            DEFAULT_ROLE
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // An empty type string yields no model.
                null
            }
        }

        // Only non-null models are appended, so the output keeps the input order.
        accountModel?.let {
            accountModels.add(accountModel)
        }
    }

    return accountModels
}

/**
 * A null role becomes 0, the value ParticipantModel uses for no role. Otherwise the enum
 * constant's name goes through ParticipantType.roleOf.
 */
fun Participant.toParticipantModel(): AccountModel.ParticipantModel {
    return AccountModel.ParticipantModel(
        this.firstName,
        this.lastName,
        this.role?.let { ParticipantType.roleOf(it.name) } ?: 0
    )
}
