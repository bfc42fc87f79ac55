/*
 * Loads an existing beneficiary by id and emits it as a draft so the form can be prefilled for an
 * update. When the call gives no response or no body, null is emitted.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft
import kotlinx.coroutines.flow.FlowCollector

internal class GetBeneficiaryToUpdateCoroutine(
    private val repository: TransferBeneficiaryCreateRepository,
    private val beneficiaryId: String
) {
    suspend operator fun invoke(collector: FlowCollector<BeneficiaryDraft?>) {
        repository.monitor.logD("getBeneficiaryToUpdate($beneficiaryId)")

        // quickCallApi receives the monitor and a label for error logging; its result is nullable,
        // which the next line handles.
        val apiResponse = repository.beneficiaryControllerV2Api.getBeneficiary(beneficiaryId).quickCallApi(
            monitor = repository.monitor,
            errorToLog = "getBeneficiaryToUpdate"
        )
        // Converting with toBeneficiaryDraft means a missing id comes back as null and other
        // missing text comes back as "".
        val result = apiResponse?.body?.toBeneficiaryDraft()

        collector.emit(result)
    }
}
