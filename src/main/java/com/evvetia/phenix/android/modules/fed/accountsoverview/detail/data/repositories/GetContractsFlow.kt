/*
 * Fetches the contracts for a contract id and emits them once as a list of ContractModel, mapping
 * each API Contract field by field.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.core.api.data.monrythme.model.Contract
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.ContractModel
import kotlinx.coroutines.flow.flow

fun TransactionRepositoryImpl.getContracts(contractId : String) = flow {
    monitor.logD("getContract")
    val call = monRythmeApi.getContractUsingGET(contractId)
    val response = call.quickCallApi(
        monitor,
        "monRythmeApi.getContractUsingGET failed"
    )
    // A failed call emits null, while a successful call whose body is an empty list emits an empty
    // list.
    val pfmContract = (response as? ApiCallResult.Success<List<Contract>>)?.body
    // The mapped list keeps the same order as the contracts in the response.
    val contractsModel : List<ContractModel>? = pfmContract?.map {
        ContractModel(
            id = it.id,
            accountLabel = it.accountLabel,
            amountGranted = it.amountGranted,
            availableAmount = it.availableAmount,
            state = it.state,
            usedAmount = it.usedAmount,
            interestRate = it.interestRate
        )
    }
    emit(contractsModel)
}
