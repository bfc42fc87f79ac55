/*
 * Fetches the fee breakdown for a transfer and exposes it as a cold flow. The domain transfer is
 * mapped to an API request and sent through quickCallApi, which also logs. A successful body is
 * then copied field by field into TransferFeesModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.TransferControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.TransferFees
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data.TransferMapper
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain.SummaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain.TransferFeesModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SummaryRepositoryImpl(
        private val monitor: TechnicalLogger,
        private val transferControllerApi: TransferControllerApi
) : SummaryRepository {
    /**
     * The fee call runs again each time the flow is collected, and emits one value per collection
     * unless the call throws.
     */
    override fun observeSummary(criteria: TransferModel): Flow<TransferFeesModel?> = flow {
        monitor.logD("getComputeFees")

        val result =
            transferControllerApi.computeFeesUsingPOST(TransferMapper.toTransfer(criteria, false)).quickCallApi(
            monitor = monitor,
            errorToLog = "getComputeFees"
        )

        // A null result, or a Success whose body is null, emits null. Otherwise all six fee fields
        // are copied across unchanged.
        emit((result as ApiCallResult.Success<TransferFees>?)?.body?.let {
            TransferFeesModel(
                    conversionFeeCurrency = it.conversionFeeCurrency,
                    conversionFeeValue = it.conversionFeeValue,
                    operationFeeCurrency = it.operationFeeCurrency,
                    operationFeeValue = it.operationFeeValue,
                    totalAmount = it.totalAmount,
                    totalCurrency = it.totalCurrency
            )
        })
    }
}
