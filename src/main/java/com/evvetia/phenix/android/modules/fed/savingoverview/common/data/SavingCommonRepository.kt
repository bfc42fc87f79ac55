/*
 * Looks up an account's balances through DistriAccountApi and returns the amount of the entry
 * whose balanceType equals the name of BalanceType.WEB. observeBalance wraps one call in a cold
 * flow, while fetchBalance suspends and wraps the outcome in Result. Neither keeps state between
 * calls.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Balance
import com.evvetia.phenix.android.core.api.enums.BalanceType
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingBalanceRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.math.BigDecimal

internal class SavingCommonRepository(
    private val monitor: TechnicalLogger,
    private val distriAccountApi: DistriAccountApi
) : SavingBalanceRepository {

    /**
     * The request runs anew each time the flow is collected, and a non-success response or a
     * missing WEB entry emits null.
     */
    override fun observeBalance(accountId: String): Flow<BigDecimal?> =
        flow {
            monitor.logD("getBalance")
            val response = distriAccountApi.getBalancesUsingGET(accountId)
                .quickCallApi(monitor, "getBalance")
            // Amount of the WEB balance, if any
            val bigDecimal = (response as? ApiCallResult.Success)
                ?.body?.find { it.balanceType == BalanceType.WEB.name }
                ?.balanceAmount?.amount
            emit(bigDecimal)
        }

    override suspend fun fetchBalance(accountId: String): Result<BigDecimal?> {
        return try {
            QuickMonitorLogging.logD("getBalanceV2($accountId)")
            // Only the first emission is read, and a response that is not ApiCallResult.Success
            // fails this cast and ends in the Failure branch.
            val response = distriAccountApi.getBalancesUsingGET(accountId)
                .toFlow().first() as ApiCallResult.Success<List<Balance>>
            Result.Success(response.body?.find { it.balanceType == BalanceType.WEB.name }?.balanceAmount?.amount)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }
}
