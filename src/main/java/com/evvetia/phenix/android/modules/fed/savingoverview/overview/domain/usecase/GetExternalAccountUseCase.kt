/*
 * Loads the external accounts linked to one account id and keeps only those that are displayed,
 * have account type "00400" and whose status is not in excludedStatuses. The survivors are
 * returned sorted by label.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.usecase

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.ExternalAccountDomainModel
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListLoader
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingOverviewRepository
import kotlinx.coroutines.flow.first

class GetExternalAccountUseCase(
    private val externalAccountsRepository: SavingOverviewRepository
) : SavingListLoader {

    /**
     * compareValues places accounts with a null label before any labelled one.
     */
    private class ExternalAccountComparator : Comparator<ExternalAccountDomainModel> {
        override fun compare(
            a: ExternalAccountDomainModel,
            b: ExternalAccountDomainModel
        ): Int = compareValues(a.label, b.label)
    }

    /**
     * A null repository value gives Success(null), not a Failure.
     */
    override suspend fun transform(accountId: String): Result<List<ExternalAccountDomainModel>?> {
        // Only the first emission of the flow is used, and first() throws if the flow completes
        // without emitting.
        val savingOverview = externalAccountsRepository.getExternalAccounts(accountId).first()

        val externalAccounts = savingOverview
            ?.filter { it.displayed && it.accountType == "00400" }
            ?.filter { it.status !in excludedStatuses }
            ?.sortedWith(ExternalAccountComparator())

        return Result.Success(externalAccounts)
    }

    companion object {
        val excludedStatuses = listOf("ABS", "SUSP", "SUPP")
    }
}
