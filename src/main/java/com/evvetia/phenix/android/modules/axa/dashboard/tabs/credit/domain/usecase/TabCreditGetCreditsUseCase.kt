/*
 * Fetches credits from the repository and, on success, returns them sorted by type, then end date,
 * then label. Any other result is passed through unchanged, and a thrown exception becomes a
 * failure.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.usecase

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditDomainModel
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsStream

class TabCreditGetCreditsUseCase(
    private val tabCreditRepository: CreditsRepository
) : CreditsStream {

    override suspend fun produce(): Result<List<CreditDomainModel>?> = try {
        // compareBy ranks null before non-null, so undated credits come before dated ones of the
        // same type; a null list stays null.
        when (val result = tabCreditRepository.fetchCredits()) {
            is Result.Success -> Result.Success(
                result.data?.sortedWith(
                    compareBy(
                        CreditDomainModel::type,
                        CreditDomainModel::endDate,
                        CreditDomainModel::label
                    )
                )
            )
            else -> result
        }
    } catch (e: Exception) {
        Result.Failure(e.message, e)
    }
}
