/*
 * Builds the sorted catalog of saving accounts. It fetches the saving list, then fetches each
 * account's balance concurrently on the IO dispatcher. Each entry is wrapped with its balance as
 * an AccountModel into a shared list, which is then turned into catalog items and sorted.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.usecase

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.functionalcatalog.models.sortItems
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingBalanceRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.toCatalogItems
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListSource
import java.util.Collections
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class GetSavingAccountsUseCase(
    private val savingCommonRepository: SavingBalanceRepository,
    private val savingOverviewRepository: SavingListRepository,
    private val dispatcherService: IDispatcherService
) : SavingListSource {
    /**
     * Any exception but cancellation, including one rethrown by awaitAll from a balance fetch,
     * becomes a Failure with its message.
     */
    override suspend fun produce(): Result<List<AccountModel>> = try {
        val result = savingOverviewRepository.fetchSavingList()
        if (result is Result.Success) {
            // filled concurrently by the async blocks below
            val list: MutableList<AccountModel> = Collections.synchronizedList(mutableListOf())
            // withContext returns only after every async child has finished. The shared list is
            // therefore complete before it is converted below.
            withContext(dispatcherService.getIoDispatcher()) {
                result.data?.map {
                    async {
                        // An entry with no accountId skips the balance call. A balance result that
                        // carries no data also leaves the balance null, so the account is still
                        // listed.
                        val balance = it.accountId?.let { accountId ->
                            savingCommonRepository.fetchBalance(accountId)?.getDataOrNull()
                        }
                        // Entries are added in completion order, not source order. That is why the
                        // list is sorted with sortItems afterwards.
                        AccountModel(
                            it.accountId,
                            it.numberCatalogContract,
                            it.contractId,
                            it.role,
                            balance,
                            it.currency,
                            it.label,
                            it.participants,
                            it.type,
                            it.savingsHorizon,
                            it.state
                        ).also(list::add)
                    }
                }?.awaitAll()
            }
            Result.Success(
                list
                    .toCatalogItems()
                    .sortItems()
            )
        } else {
            // A non-success list result is returned as it is. Only a null result becomes an empty
            // Failure.
            result ?: Result.Failure()
        }
    } catch (exception: CancellationException) {
        // Rethrowing keeps coroutine cancellation propagating instead of turning it into a Failure
        // result.
        throw exception
    } catch (exception: Exception) {
        Result.Failure(exception.message, exception)
    }
}
