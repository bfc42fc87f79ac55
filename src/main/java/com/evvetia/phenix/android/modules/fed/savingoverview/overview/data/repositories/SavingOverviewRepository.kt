/*
 * Serves two reads for the saving overview: one through the saving API and one through the account
 * API. getSavingSsoUrl returns a cold flow that, when collected, logs, requests the SSO URL
 * through quickCallApi and emits the body. fetchSavingList suspends while it asks for the current
 * person's saving accounts, takes the first value of the call's flow and maps each Account to an
 * AccountModel. Failures come back as Result.Failure, but cancellation is rethrown. The methods
 * share no mutable state and need no call order.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Account
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.core.api.data.distrisaving.api.DistriSavingApi
import com.evvetia.phenix.android.core.api.enums.AccountFilter
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.AccountMapper
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Repository giving the saving accounts and their SSO url.
 */
internal class SavingOverviewRepository(
    private val monitor: TechnicalLogger,
    private val distriAccountApi: DistriAccountApi,
    private val distriSavingApi: DistriSavingApi
) : SavingListRepository {

    /**
     * Nothing runs until the returned flow is collected, and each collection logs and makes a new
     * call.
     */
    override fun getSavingSsoUrl(
        accountId: String,
        connectionId: String
    ): Flow<String?> = flow {
        val context = "getSavingSsoUrl($accountId,$connectionId)"
        monitor.logD(context)
        val ssoUrlCall = distriSavingApi.getSSOUrlUsingGET(
            accountId,
            connectionId
        )
        val response = ssoUrlCall.quickCallApi(
            monitor,
            "getSavingSsoUrl"
        )
        // Emits exactly one value, which is null when quickCallApi gives no response or the
        // response has no body.
        emit(response?.body)
    }

    override suspend fun fetchSavingList(): Result<List<AccountModel>> = try {

        val context = "getSavingAccounts"
        monitor.logD(context)

        val filters: List<String> = listOf(AccountFilter.SAVING.name)
        // Only accounts where the person has the TIT or COT role are requested.
        val roles: List<String> = listOf(Participant.Role.TIT.value, Participant.Role.COT.value)

        // Anything other than ApiCallResult.Success fails this cast and is caught below, so an API
        // error becomes a Result.Failure rather than a crash.
        val response = distriAccountApi.getPersonAccountsUsingGET(
            personId = "me",
            types = filters,
            roles = roles
        ).toFlow()
            .first() as ApiCallResult.Success<List<Account>>

        // A null body is turned into an exception, so it becomes a Failure in the generic catch
        // and not an empty list.
        val list = response.body
            ?: error("Api returned empty body")
        Result.Success(
            list.map { AccountMapper.toSavingAccount(it) }
        )
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation still propagates and is not reported as a Failure.
        throw exception
    } catch (exception: Exception) {
        // Every other exception from the call, the cast or the mapping lands here. The message may be
        // null.
        Result.Failure(exception.message, exception)
    }
}
