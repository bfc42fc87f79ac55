/*
 * Looks up an account's balance through the distribution account API and wraps the outcome in a
 * Result. fetchAmount takes the first emission of the call's flow and picks the first balance
 * whose type is "WEB", returning that balance's amount. A missing body, no matching balance or a
 * missing amount each give Success(null). Any exception becomes Failure with its message and
 * cause, including a non-success response that fails the cast.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.domain.AmountRepository
import kotlinx.coroutines.flow.first
import java.math.BigDecimal

class TabsCommonRepository(
    private val distriAccountApi: DistriAccountApi
) : AmountRepository {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun fetchAmount(accountNumber: String): Result<BigDecimal?> {
        return try {
            QuickMonitorLogging.logD("getAccountBalance($accountNumber)")
            // A non-success response fails the cast and is reported by the catch block
            val response = distriAccountApi.getBalancesUsingGET(accountNumber)
                .toFlow()
                .first() as ApiCallResult.Success
            response.body?.let { balanceList ->
                val financialBalance = balanceList.firstOrNull {
                    it.balanceType == "WEB"
                }?.let { balance -> balance.balanceAmount?.amount }
                Result.Success(financialBalance)
            } ?: Result.Success(null)
        } catch (cause: Exception) {
            Result.Failure(cause.message, cause)
        }
    }
}
