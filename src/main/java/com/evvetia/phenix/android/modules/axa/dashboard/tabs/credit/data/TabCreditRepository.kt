/*
 * Fetches loans of the consumer, real estate and revolving types through the credit API and maps
 * them to domain models. fetchCredits turns the requested types into their API values and takes
 * the first emission of the call's flow. It passes the response body to CreditLoanMapper, and a
 * null body gives Success(null). Any exception becomes Failure with its message and cause,
 * including a non-success response that fails the cast.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.credit.api.CreditApi
import com.evvetia.phenix.android.core.api.data.credit.model.Loan
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditDomainModel
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsRepository
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

class TabCreditRepository(
    private val creditApi: CreditApi
) : CreditsRepository {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchCredits(): Result<List<CreditDomainModel>?> {
        return try {
            QuickMonitorLogging.logD("getCredits")
            val requestedTypes = listOf(
                Loan.Type.CONSUMER,
                Loan.Type.REAL_ESTATE,
                Loan.Type.REVOLVING
            )
            // The flow here is only a local conversion. It keeps the three types in list order and
            // collects each type's value field into the list sent as the request's type filter.
            val typesValues = requestedTypes
                .asFlow()
                .map { loanType -> loanType.value }
                .toList()

            // A non-success response fails the cast and is reported by the catch block
            val response = creditApi.getManagementLoans(
                typesValues
            ).toFlow().first() as ApiCallResult.Success
            Result.Success(response.body?.let { CreditLoanMapper.mapLoans(it) })
        } catch (cause: Exception) {
            Result.Failure(cause.message, cause)
        }
    }
}
