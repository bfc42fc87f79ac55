/*
 * Returns the proxy accounts with their balances filled in. The repository's list comes first, and
 * only on success is each account's amount requested concurrently on the default dispatcher and
 * written into its balance. A failed repository result passes through unchanged, and any exception
 * becomes Result.Failure.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.usecase

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewRepository
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.domain.AmountRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ProxyAccountsOverviewGetProxyAccountsUseCase(
    private val proxyAccountsOverviewRepository: ProxyOverviewRepository,
    private val tabsCommonRepository: AmountRepository,
    private val dispatchers: IDispatcherService,
) : ProxyOverviewUseCase {

    override suspend fun produce(): Result<List<AccountModel>> {
        return try {
            proxyAccountsOverviewRepository.getProxyAccounts()
                .apply {
                    // On a Failure the balance step is skipped, so no amount calls are made.
                    if (this is Result.Success) {
                        // Fetch each account's balance in parallel
                        withContext(dispatchers.getDefaultDispatcher()) {
                            // Each account gets its own async, so three accounts start three
                            // fetchAmount calls at once. awaitAll suspends until all three end,
                            // and an exception from any of them leaves withContext and reaches the
                            // catch below.
                            data
                                .map { accountModel: AccountModel ->
                                    async {
                                        // The models are changed in place inside apply, so the
                                        // list returned below already holds the balances. The
                                        // Result from fetchAmount is not checked here.
                                        accountModel.balance =
                                            tabsCommonRepository.fetchAmount(accountModel.id)
                                                .getDataOrNull()
                                    }
                                }
                                .awaitAll()
                        }
                    }
                }
                .let { result ->
                    if (result is Result.Success) Result.Success(result.data) else result
                }
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
    }

}
