/*
 * Submits a transfer through the repository's sensitive-call wrapper and emits the converted
 * confirmation result once. The call and its raw result are logged at debug level.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data

import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data.TransferMapper
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.TransferResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<TransferResult>.sendTransfer(
    repository: ConfirmationRepository,
    transferId: String,
    transfer: TransferModel
) {
    repository.monitor.logD("sendTransfer")
    val result =
        repository.callSensitiveApi(
            repository.transferControllerApi.saveTransferSecureUsingPOST(
                transferId,
                TransferMapper.toTransfer(transfer, false)
            )
        )
    repository.monitor.logD("sendTransfer : $result")
    emit(repository.toConfirmationResult(result))
}
