/*
 * Fetches a person's accounts, filtered by type, status, role and saving horizon, and emits them
 * as AccountModel values into the calling flow. Each account that has a catalog contract number is
 * wrapped in a CatalogItem with the owner's names and a priority taken from the person's role. The
 * items are ordered by sortItems and then converted by toAccountModel, which drops any that fail.
 * If the call or its body yields nothing, null is emitted rather than an empty list.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.core.functionalcatalog.models.CatalogItem
import com.evvetia.phenix.android.core.functionalcatalog.models.sortItems
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<AccountModel>?>.fetchAccounts(
    repository: AccountsRepository,
    personId: String,
    types: List<String>,
    statuses: List<String>,
    roles: List<String>,
    savingHorizons: List<String>
) {
    repository.distriAccountApi.getPersonAccountsUsingGET(
            personId,
            types,
            statuses,
            roles,
            savingHorizons
        ).quickCallApi(
        repository.monitor,
        "Error in fetching the accounts data for " +
            "personId = $personId, types = $types, roles = $roles and savingHorizons = $savingHorizons"
    )?.body?.map { account ->
        val numberCatalogContract = account.numberCatalogContract
        // Accounts without a catalog contract number cannot become CatalogItems and are dropped.
        if (numberCatalogContract != null) {
            // For example, a person with role COT gets 2. Roles other than TIT, COT, REP and MAN
            // get 0.
            val priority = when (account.personRole) {
                Participant.Role.TIT.name -> 1
                Participant.Role.COT.name -> 2
                Participant.Role.REP.name -> 3
                Participant.Role.MAN.name -> 4
                else -> 0
            }

            val ownersFirstName = account.findParticipant(
                listOf(Participant.Role.TIT, Participant.Role.EMP)
            )?.firstName

            val ownersLastName = account.findParticipant(
                listOf(Participant.Role.TIT, Participant.Role.EMP)
            )?.lastName

            CatalogItem(
                numberCatalogContract,
                ownersLastName,
                ownersFirstName,
                priority,
                account
            )
        } else {
            // This placeholder is removed by the filterNotNull step that follows.
            null
        }
    }?.filterNotNull()?.sortItems()?.mapNotNull { account ->
        account.toAccountModel()
    }.let { emit(it) }
}
