/*
 * Creates the beneficiary from a draft through the secured add endpoint, wrapped in a
 * sensitive-operation call. The draft is mapped with toBeneficiary, and the request is built but
 * handed to the wrapper rather than executed here. The wrapper's first result is reduced to a
 * TransferResult and emitted once.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.phenix.android.core.api.data.beneficiary.api.BeneficiaryControllerV2SecuredApi
import com.evvetia.phenix.android.core.api.data.beneficiary.model.Beneficiary
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class CreateBeneficiaryCoroutine(
    private val repository: TransferBeneficiaryCreateRepository,
    private val beneficiaryDraft: BeneficiaryDraft
) {

    suspend operator fun invoke(collector: FlowCollector<TransferResult>) {
        repository.monitor.logD("createBeneficiary")

        // The request and the secured API class travel in a map under two string keys, with
        // Beneficiary as the expected response type. Success maps to SUCCESS, Error to FAILURE,
        // and EmptyResult to CANCELLED.
        val transferResult = when (
            repository.sensitiveOperation.callSensitiveApiV2(
                mapOf(
                    "SensitiveOperation.Request" to
                        repository.beneficiaryControllerV2SecuredApi.addBeneficiary(beneficiaryDraft.toBeneficiary()).request(),
                    "SensitiveOperation.ApiClass" to BeneficiaryControllerV2SecuredApi::class.java
                ),
                Beneficiary::class.java
            ).first()
        ) {
            is SensitiveApiClient.ApiResult.Success -> TransferResult.SUCCESS
            is SensitiveApiClient.ApiResult.Error -> TransferResult.FAILURE
            is SensitiveApiClient.ApiResult.EmptyResult -> TransferResult.CANCELLED
        }

        collector.emit(transferResult)
    }
}
