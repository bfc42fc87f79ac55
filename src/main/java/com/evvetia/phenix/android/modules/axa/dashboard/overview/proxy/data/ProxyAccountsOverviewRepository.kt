/*
 * Loads the customer's checking and saving accounts for the REP and MAN participant roles through
 * DistriAccountApi and maps them into AccountModel values with toAccountModels. The call's first
 * emission must be a success with a non-null body, and any exception on that path becomes
 * Result.Failure, so callers get a Result instead of a thrown exception.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.core.api.enums.AccountFilter
import com.evvetia.phenix.android.modules.axa.dashboard.common.data.toAccountModels
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewRepository
import kotlinx.coroutines.flow.first

class ProxyAccountsOverviewRepository(private val distriAccountApi: DistriAccountApi) :
    ProxyOverviewRepository {

    /**
     * Enum names, not the enums themselves, are sent to the API as the account type filter.
     */
    private val accountFilters = listOf(AccountFilter.CHECKING.name, AccountFilter.SAVING.name)
    private val participantRoles =
        listOf(Participant.Role.REP.value, Participant.Role.MAN.value)

    override suspend fun getProxyAccounts(): Result<List<AccountModel>> {
        return try {
            QuickMonitorLogging.logD("getProxyAccounts")

            // toFlow().first() suspends until the call yields its first result and ignores any
            // later ones.
            val data = distriAccountApi.getCustomerAccountsUsingGET(accountFilters, null, participantRoles, emptyList())
                .toFlow()
                .first()
                .let { response ->
                    response as ApiCallResult.Success
                    // A non-success response fails the cast with a ClassCastException, and a null
                    // body throws IllegalStateException; both reach the catch below.
                    response.body ?: error("Api returned empty body")
                }

            Result.Success(toAccountModels(data))
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }
}
