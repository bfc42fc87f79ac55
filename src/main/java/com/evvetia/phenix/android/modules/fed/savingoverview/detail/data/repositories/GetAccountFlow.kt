/*
 * Fetches one account by number through the repository's account API, maps the response body to an
 * AccountModel and emits it into the given collector. Each invocation that completes logs the call
 * and emits one value, which is null when the call gives no result or no body.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.AccountMapper
import kotlinx.coroutines.flow.FlowCollector

internal class GetAccountFlow(
    private val repository: SavingDetailRepositoryImpl,
    private val accountNumber: String,
) {
    suspend operator fun invoke(collector: FlowCollector<AccountModel?>) {
        repository.monitor.logD("getAccount")
        val call = repository.distriAccountApi.getAccountUsingGET(accountNumber)
        val account = call.quickCallApi(repository.monitor, "getAccount").let { callResult ->
            callResult?.body
        }
        // Mapping runs only on a present body, so a failed call never reaches AccountMapper.
        val card = if (account != null) AccountMapper.toSavingAccount(account) else null
        collector.emit(card)
    }
}
