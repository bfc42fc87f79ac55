/*
 * Implements AccountRepository over two APIs: one yields an SSO cypher for a user label, the other
 * the customer's accounts, which are mapped to AccountModel. Each call converts the API result to
 * a flow, takes its first emission, casts it to a success and reads the body. Any exception,
 * including a failed cast or a null body, is returned as Result.Failure with its message.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Account
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.core.api.data.sso.api.SsoDomiFrontApi
import com.evvetia.phenix.android.core.api.data.sso.model.Cypher
import com.evvetia.phenix.android.core.api.enums.AccountFilter
import com.evvetia.phenix.android.modules.axa.dashboard.common.data.toAccountModels
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountRepository
import kotlinx.coroutines.flow.first

class TabAccountRepository(
    private val distriAccountApi: DistriAccountApi,
    private val ssoDomiFrontApi: SsoDomiFrontApi
) : AccountRepository {

    /**
     * Enum names are sent, so only checking and saving accounts are requested.
     */
    private val accountFilters = listOf(AccountFilter.CHECKING.name, AccountFilter.SAVING.name)
    /**
     * The four participant roles are sent as their value strings on every accounts request.
     */
    private val participantRoles = listOf(
        Participant.Role.TIT.value,
        Participant.Role.COT.value,
        Participant.Role.REP.value,
        Participant.Role.MAN.value
    )

    /**
     * [getSsoStockCypher]
     * Retrieves the SSO cypher for the given label.
     */
    override suspend fun fetchAccountLabel(userLabel: String): Result<String> {
        return try {
            QuickMonitorLogging.logD("getSsoStockCypher")
            // first() suspends until one result is emitted.
            val cypher: ApiCallResult<Cypher> = ssoDomiFrontApi.getSsoCypherUsingGET(userLabel)
                .toFlow().first()
            // A non-Success result makes this cast throw, and a null body or cypher throws here;
            // the catch turns both into Failure.
            val value = (cypher as ApiCallResult.Success<Cypher>).body?.cypher
                ?: throw IllegalStateException("Api returned empty body")
            Result.Success(value)
        } catch (ex: Exception) {
            // ex.message may be null, so a Failure can carry no message text.
            Result.Failure(ex.message, ex)
        }
    }

    /**
     * [getAccounts]
     * Retrieves the customer's checking and saving accounts.
     */
    override suspend fun fetchAccounts(): Result<List<AccountModel>> {
        return try {
            QuickMonitorLogging.logD("getAccounts")

            // Retrieve the accounts from the network using coroutine-based extension functions
            val accountsResponse: ApiCallResult<List<Account>> =
                distriAccountApi.getCustomerAccountsUsingGET(
                    accountFilters,
                    null,
                    participantRoles,
                    emptyList()
                )
                    .toFlow().first()

            // As in fetchAccountLabel, anything but Success, or a null body, throws and ends in
            // Failure.
            val result: List<Account> = (accountsResponse as ApiCallResult.Success<List<Account>>).body
                ?: throw IllegalStateException("Api returned empty body")

            return Result.Success(toAccountModels(result))
        } catch (ex: Exception) {
            Result.Failure(ex.message, ex)
        }
    }
}
