/*
 * Fetches and updates one account through DistriAccountApi, turning each API call into a single
 * result with toFlow().first(). updateAccountLabel suspends and reports success or failure as a
 * Result, catching any thrown exception into a Failure that carries its message. getAccount and
 * getBalances instead return cold flows that call the API only when collected and emit exactly one
 * value. When the API answers with an error, they log it and emit null.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.ModifiyLabelRequest
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.DetailRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class DetailAccountRepository(
    private val monitor: TechnicalLogger,
    private val distriAccountApi: DistriAccountApi
) : DetailRepository {

    override suspend fun updateAccountLabel(
        accountId: String,
        label: String
    ): Result<Unit> = try {
        QuickMonitorLogging.logD("DetailAccountRepository.updateAccountLabel")
        val modifiyLabelRequest = ModifiyLabelRequest(
            label = label
        )

        // Only the first emitted ApiCallResult is used; an Error becomes a Failure with no
        // message, unlike the catch branch below.
        when (val result = distriAccountApi.putAccountUsingPUT(accountId, modifiyLabelRequest).toFlow().first()) {
            is ApiCallResult.Error -> {
                Result.Failure()
            }

            is ApiCallResult.Success -> {
                Result.Success(Unit)
            }
        }
    } catch (e: Exception) {
        Result.Failure(message = e.message, throwable = e)
    }

    /**
     * Exceptions thrown by the API call are not caught here, so they reach whoever collects the
     * flow.
     */
    override fun getAccount(accountId: String) = flow {
        monitor.logD("getAccount")
        val accountResult = distriAccountApi.getAccountUsingGET(accountId).toFlow().first()
        val account = when (accountResult) {
            is ApiCallResult.Error -> {
                monitor.logE(accountResult.describe("getAccount"))
                null
            }

            is ApiCallResult.Success -> {
                accountResult.body
            }
        }
        // null stands for an error response; a successful body is emitted as it is.
        emit(account)
    }

    override fun getBalances(accountId: String) = flow {
        monitor.logD("getBalances")
        val upComingResult = distriAccountApi.getBalancesUsingGET(accountId).toFlow().first()
        val upcoming = when (upComingResult) {
            is ApiCallResult.Error -> {
                monitor.logE(upComingResult.describe("getAccount"))
                null
            }

            is ApiCallResult.Success -> {
                upComingResult.body
            }
        }
        emit(upcoming)
    }
}
