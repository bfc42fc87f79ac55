/*
 * Converts account API records into SavingAccount and AccountModel, and turns lists of either into
 * CatalogItem entries. Account.toSavingAccount decodes the text role codes into Roles and the
 * participant role strings into enum constants. AccountMapper.toSavingAccount builds on it and
 * recodes Roles as numbers, using the same table as the SavingAccount toCatalogItems. Both
 * toCatalogItems skip accounts without a catalog contract number and take the names from the first
 * TIT or EMP participant.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.data

import com.evvetia.phenix.android.core.api.data.distriaccount.model.Account
import com.evvetia.phenix.android.core.functionalcatalog.models.CatalogItem
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingAccount
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingAccount.Roles
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingAccount.SavingAccountParticipant
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingAccount.SavingAccountParticipant.SavingAccountParticipantRoles

/**
 * The type is replaced by "PEE" when numberCatalogContract is "03631", and contractLabel is always
 * null here; a null participants list stays null.
 */
fun Account.toSavingAccount(): SavingAccount {
    return SavingAccount(
        accountId = this.accountId,
        numberCatalogContract = this.numberCatalogContract,
        sourceContractId = this.sourceContractId,
        // Person role codes sent by the account API
        role = when (this.personRole) {
            "COT" -> Roles.CoOwner
            "TIT" -> Roles.Owner
            "MAN" -> Roles.Manager
            "REP" -> Roles.Representative
            else -> Roles.Unknown
        },
        contractLabel = null,
        currency = this.currency,
        label = this.label,
        savingAccountParticipant = this.participants?.map { participant ->
            SavingAccountParticipant(
                participant.id,
                participant.firstName,
                participant.lastName,
                participant.role?.value?.let { value ->
                    // A role string that is not a constant of the enum maps to a null role, as does
                    // a null role.
                    SavingAccountParticipantRoles.values().firstOrNull {
                        // Matching is exact and case-sensitive, so "tit" finds no constant and
                        // gives a null role.
                        it.name == value
                    }
                })
        }?.toTypedArray(),
        type = if (this.numberCatalogContract == "03631") "PEE" else this.type,
        savingsHorizon = this.savingsHorizon
    )

}

/**
 * Accounts with a null numberCatalogContract add no item, so the result can be shorter than the
 * input; the input order is kept.
 */
fun List<SavingAccount>.toCatalogItems(): ArrayList<CatalogItem<SavingAccount>> {
    val list2 = ArrayList<CatalogItem<SavingAccount>>()
    forEach { savingAccount ->
        savingAccount.numberCatalogContract?.let { number ->

            val role = when (savingAccount.role) {
                // Numeric role codes are Owner 1, CoOwner 2, Representative 3, Manager 4 and 0 for
                // anything else. AccountMapper.toSavingAccount repeats this table, so the two must
                // change together.
                Roles.CoOwner -> 2
                Roles.Owner -> 1
                Roles.Manager -> 4
                Roles.Representative -> 3
                else -> 0
            }

            // Both lookups use the same roles and order, so the last and first names come from the
            // same participant. Both are null when the array is null or no participant is TIT or
            // EMP.
            list2.add(
                CatalogItem(
                    number,
                    findFirstParticipantByRole(
                        savingAccount,
                        listOf(SavingAccountParticipantRoles.TIT, SavingAccountParticipantRoles.EMP)
                    )?.lastName,
                    findFirstParticipantByRole(
                        savingAccount,
                        listOf(SavingAccountParticipantRoles.TIT, SavingAccountParticipantRoles.EMP)
                    )?.firstName,
                    role,
                    savingAccount
                )
            )

        }
    }
    return list2
}

/**
 * Returns the first participant in array order whose role is in roles. A participant with a null
 * role never matches, because roles holds no null.
 */
private fun findFirstParticipantByRole(
    savingAccount: SavingAccount,
    roles: List<SavingAccountParticipantRoles>
): SavingAccountParticipant? =
    savingAccount.savingAccountParticipant?.filter { participant ->
        roles.contains(participant.role)
    }?.firstOrNull()

/**
 * Same as the list of SavingAccount, for account models whose role is already a numeric code.
 */
@JvmName("accountModelsToCatalogItems")
fun List<AccountModel>.toCatalogItems(): ArrayList<CatalogItem<AccountModel>> {
    val items = ArrayList<CatalogItem<AccountModel>>()
    forEach { account ->
        account.numberCatalogContract?.let { number ->
            // The names come from the first TIT or EMP participant.
            val participant = account.participants?.firstOrNull { participant ->
                participant.role == AccountModel.ParticipantModel.ParticipantRole.TIT ||
                    participant.role == AccountModel.ParticipantModel.ParticipantRole.EMP
            }
            // Unlike the SavingAccount version, the numeric role is passed through unchanged, and
            // a missing participant gives null names.
            items.add(CatalogItem(number, participant?.lastName, participant?.firstName, account.role, account))
        }
    }
    return items
}

/**
 * Maps an account of the account API to the model of the saving screens. The balance is fetched
 * apart, so it is null here, and the account is active (state 1).
 */
object AccountMapper {
    /**
     * Goes through Account.toSavingAccount, so the "PEE" type override and the role decoding apply
     * here too. Participant roles cross over by enum name, and a name that ParticipantRole lacks
     * becomes null.
     */
    fun toSavingAccount(account: Account): AccountModel {
        val savingAccount = account.toSavingAccount()
        return AccountModel(
            accountId = savingAccount.accountId,
            numberCatalogContract = savingAccount.numberCatalogContract,
            contractId = savingAccount.sourceContractId,
            role = when (savingAccount.role) {
                // Same code table as in the SavingAccount toCatalogItems.
                Roles.CoOwner -> 2
                Roles.Owner -> 1
                Roles.Manager -> 4
                Roles.Representative -> 3
                else -> 0
            },
            balance = null,
            currency = savingAccount.currency,
            label = savingAccount.label,
            participants = savingAccount.savingAccountParticipant?.map { participant ->
                AccountModel.ParticipantModel(
                    participant.id,
                    participant.firstName,
                    participant.lastName,
                    AccountModel.ParticipantModel.ParticipantRole.values().firstOrNull { it.name == participant.role?.name }
                )
            }?.toTypedArray(),
            type = savingAccount.type,
            savingsHorizon = savingAccount.savingsHorizon,
            state = 1
        )
    }
}
