/*
 * Fetches external accounts and external banks from their APIs and maps them to domain models,
 * each as a Flow that emits a single value. Each request goes through quickCallApi with the
 * monitor and an error message, and the result is cast to a success. A null result therefore emits
 * null instead of a list. For banks, each synchronization date string is parsed as UTC. The newest
 * parsed date becomes the bank's lastSynchroSuccess, and every synchronization entry is kept.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.externalaccount.api.ExternalAccountApi
import com.evvetia.phenix.android.core.api.data.externalaccount.model.ExternalAccount
import com.evvetia.phenix.android.core.api.data.externalbank.api.ExternalBankApi
import com.evvetia.phenix.android.core.api.data.externalbank.model.Bank
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.ExternalAccountDomainModel
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.ExternalBankDomainModel
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingOverviewRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SynchronizationDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * monitor receives the failures of both API calls through quickCallApi.
 */
class ExternalAccountsRepository(
    val externalBankApi: ExternalBankApi,
    val externalAccountApi: ExternalAccountApi,
    private val monitor: TechnicalLogger
) : SavingOverviewRepository {

    /**
     * Nothing is requested until the flow is collected, and each collection repeats the request
     * for connectionId.
     */
    override fun getExternalAccounts(connectionId: String): Flow<List<ExternalAccountDomainModel>?> {
        return flow {
            // The call runs in the collector's coroutine context, since the flow builder does not
            // switch context.
            val apiResponse = externalAccountApi.getAccountsUsingGET(connectionId)
            val apiResult =
                apiResponse.quickCallApi(
                    monitor,
                    "Error in fetching external accounts"
                ) as ApiCallResult.Success<List<ExternalAccount>>?
            emit(apiResult?.body?.map { externalAccount ->
                ExternalAccountDomainModel(
                    accountId = externalAccount.accountId,
                    label = externalAccount.label,
                    currency = externalAccount.currency,
                    balance = externalAccount.balances?.getOrNull(0)?.amount?.value,
                    displayed = externalAccount.displayed,
                    accountType = externalAccount.accountType,
                    status = externalAccount.status,
                    channelId = externalAccount.channelId
                )
            })
        }
    }

    /**
     * The synchronizations of each bank are parsed twice: once to pick the newest successful date,
     * and once to build one SynchronizationDomainModel per entry.
     */
    override fun getExternalBanks(): Flow<List<ExternalBankDomainModel>?> {
        return flow {
            val apiResponse = externalBankApi.getBanksUsingGET()
            val apiResult =
                apiResponse.quickCallApi(
                    monitor,
                    "Error in fetching the other banks"
                ) as ApiCallResult.Success<List<Bank>>?
            emit(
                apiResult?.body?.map { externalBank ->
                    ExternalBankDomainModel(
                        id = externalBank.bankId,
                        name = externalBank.name,
                        connectionId = externalBank.connectionId,
                        // Latest successful synchronization date, unparsable dates ignored
                        lastSynchroSuccess = externalBank.synchronizations?.mapNotNull { synchronization ->
                            synchronization.synchronizationLastSucessDate?.let { date ->
                                try {
                                    // The quoted 'Z' is matched as plain text, so the zone is set
                                    // to UTC. A new formatter is built for each date because
                                    // SimpleDateFormat is not thread-safe.
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE)
                                        .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
                                } catch (e: Exception) {
                                    // An unparsable date, such as one without the trailing Z, is
                                    // dropped by mapNotNull and cannot become the newest. If no
                                    // date parses, lastSynchroSuccess is null, and a null list
                                    // gives null too.
                                    null
                                }
                            }
                        }?.maxByOrNull { date ->
                            date.time
                        },
                        synchronizations = externalBank.synchronizations?.map { synchronization ->
                            SynchronizationDomainModel(
                                lastSynchroSuccess = synchronization.synchronizationLastSucessDate?.let {date ->
                                    try {
                                        // An unparsable date here keeps its synchronization entry
                                        // with a null lastSynchroSuccess. A null synchronizations list
                                        // becomes an empty list.
                                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE)
                                            .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
                                    } catch (e: Exception) {
                                        // Failures are swallowed here without going to the
                                        // monitor.
                                        null
                                    }
                                },
                                channelId = synchronization.channelId,
                                synchroStatus = synchronization.synchronizationStatus
                            )
                        } ?: listOf()
                    )
                }
            )
        }
    }
}
