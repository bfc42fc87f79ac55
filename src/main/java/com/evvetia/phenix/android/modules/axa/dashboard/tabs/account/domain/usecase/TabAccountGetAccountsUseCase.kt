/*
 * Loads the account list, then fills in each account's balance with a per-id amount fetched
 * concurrently on the default dispatcher. It returns checking accounts first and the filtered
 * saving accounts after, each group sorted. A non-success response from the account fetch is
 * returned as is. Any exception thrown while fetching or sorting becomes a Result.Failure carrying
 * its message.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.usecase

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.AccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.CheckingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.common.domain.SavingAccountModel
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountRepository
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.domain.AmountRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import java.util.Collections

class TabAccountGetAccountsUseCase(
    private val tabAccountRepository: AccountRepository,
    private val tabsCommonRepository: AmountRepository,
    private val dispatchers: IDispatcherService
) : AccountsUseCase {

    override suspend fun produce(): Result<List<AccountModel>> =
        try {
            val response = tabAccountRepository.fetchAccounts()
            // Anything but a success is passed through unchanged
            if (response !is Result.Success) {
                response
            } else {
                val accounts = mutableListOf<AccountModel>()

                // withContext returns only after all its child coroutines finish, so accounts is
                // complete before it is wrapped in Result.Success.
                withContext(dispatchers.getDefaultDispatcher()) {
                    // Filled concurrently by the async blocks below
                    val checkingAccounts: MutableList<AccountModel> = Collections.synchronizedList(mutableListOf())
                    val savingAccounts: MutableList<AccountModel> = Collections.synchronizedList(mutableListOf())

                    // One async per account; awaitAll rethrows the first failure, which the outer
                    // catch turns into a failure. Completion order varies, hence the sorting
                    // below.
                    response.data.map {
                        async {
                            // Mutates the account object in place. An account that is neither
                            // checking nor saving still gets a balance but is left out of the
                            // result.
                            it.balance = tabsCommonRepository
                                .fetchAmount(it.id)
                                .getDataOrNull()
                            when (it) {
                                is CheckingAccountModel ->
                                    checkingAccounts.add(it)
                                is SavingAccountModel ->
                                    savingAccounts.add(it)
                            }
                        }
                    }.awaitAll()

                    // Subtracting 1 keeps the order unchanged: roles 2 and 1 put role 1 first, and
                    // equal roles fall back to ascending id.
                    accounts.addAll(
                        checkingAccounts.sortedWith(compareBy<AccountModel>(
                            { it.role - 1 },
                            { it.id }
                            )
                        )
                    )

                    // filterIsInstance only narrows the type so savingHorizon is reachable.
                    // Accounts with horizon 4 are dropped entirely.
                    val sortedSavings = savingAccounts
                        .filterIsInstance<SavingAccountModel>()
                        .filter { it.savingHorizon != 4 }
                        .sortedWith(compareBy<SavingAccountModel>(
                            { it.savingHorizon - 1 },
                            { it.id }
                        ))

                    accounts.addAll(sortedSavings)
                }

                // An empty account list still yields a success with an empty list.
                Result.Success(accounts)
            }
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }

}
