/*
 * Looks up the donation contract for an account number and emits only its contract number, or null
 * when the call gives no result or no body.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import kotlinx.coroutines.flow.FlowCollector

internal class GetContractNumberFlow(
    private val repository: SavingDetailRepositoryImpl,
    private val accountNumber: String,
) {
    suspend operator fun invoke(collector: FlowCollector<String?>) {
        repository.monitor.logD("getContractNumber")
        // The contract comes from the donation contract API, not from the account API used for
        // account details.
        val call = repository.donationContractApi.getAccountUsingGET(accountNumber)
        val contract = call.quickCallApi(repository.monitor, "getContractNumber")
            .let { callResult -> callResult?.body }
        val contractNumber = if (contract != null) contract.contractNumber else null
        collector.emit(contractNumber)
    }
}
