/*
 * Sends the transfer being built to the control endpoint as an unconfirmed request and turns the
 * single API answer into a ControlResult pushed to the caller's collector. invoke maps the request
 * through TransferMapper.toTransfer with the confirmed flag false, reads only the first value of
 * the call's flow, and hands it to from. An error is sorted by the code of the first parsed error
 * message, and a success by whether a body came back. Both the error path and the empty-body path
 * log through the repository's monitor before returning.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data

import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.AmountControlModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.CharacteristicsRepositoryImpl
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2.TransferControlModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.ControlResult
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.CostSharing
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data.TransferTypeMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Uses the repository's transfer API, monitor and error handler, and controls the request it was
 * built with; each invoke makes a fresh call.
 */
class ControlTransferContinuation(
    private val repository: CharacteristicsRepositoryImpl,
    private val request: TransferModel,
) {

    /**
     * Emits exactly one result per call; if the call throws or the flow ends without a value,
     * first() throws and nothing is emitted.
     */
    suspend fun invoke(collector: FlowCollector<ControlResult>) {
        repository.transferControllerApi.controlTransferUsingPOST(
            TransferMapper.toTransfer(request, false)
        ).toFlow().first().let { apiResult ->
            from(repository, apiResult)
        }.also {
            // Emission comes after mapping, so the collector only ever sees a ControlResult and
            // never the raw API result.
            collector.emit(it)
        }
    }

    private fun from(
        repository: CharacteristicsRepositoryImpl,
        apiResult: ApiCallResult<Transfer?>
    ): ControlResult = when (apiResult) {
        is ApiCallResult.Error -> {
            // Logging happens before any parsing, so the failure is recorded even when the result
            // ends up Unexpected.
            repository.monitor.logE(apiResult.describe("apiFunctionalErrorHandler"))
            // If this gives null or the response has no error code, the chain reaches the elvis
            // below and the result is Unexpected.
            val fail: ApiResult.HttpError? = apiResult.error.asResponse()
            fail?.errorCode?.let {
                // Only the first parsed message is used; a null parse or an empty message list
                // also ends in Unexpected.
                repository.apiErrorHandler.parseError(it)
                    ?.messages?.firstOrNull()
                    ?.let { error ->
                        val code = error.code ?: ""
                        // The checks run in order, so a code containing both substrings is treated
                        // as Timeout.
                        when {
                            // A substring match rather than equality, so any code that merely
                            // contains this text matches.
                            code.contains("1MSF93") ->
                                ControlResult.Failure.Timeout
                            code.contains("PLAFONDS") ->
                                ControlResult.Failure.Forbidden
                            // other messages
                            else -> {
                                // A null or empty message gives null here, which falls through to
                                // Unexpected rather than an empty Generic failure.
                                error.message
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { message ->
                                        ControlResult.Failure.Generic(message)
                                    }
                            }
                        }
                    }
            } ?: ControlResult.Unexpected
        }
        is ApiCallResult.Success -> {
            // A 200 answer with a null body is not treated as a success.
            apiResult.body?.let { transfer ->
                val amountControlModel: AmountControlModel? = transfer.amount?.let {
                    AmountControlModel(
                        amount = it.value,
                        enteredAmountCurrency = it.currencyCode,
                        paymentCurrency = it.paymentCurrencyCode,
                        costSharing = when (transfer.chargesType) {
                            // A null or unknown charges type becomes UNKNOWN. SHA reads back as
                            // SHARED, so a request sent with UNKNOWN returns SHARED.
                            Transfer.ChargesType.BEN -> CostSharing.BENEFICIARY.value
                            Transfer.ChargesType.SHA -> CostSharing.SHARED.value
                            Transfer.ChargesType.OUR -> CostSharing.ME.value
                            else -> CostSharing.UNKNOWN.value
                        },
                        exchangeValue = it.exchangeValue,
                        paymentValue = it.paymentValue,
                    )
                }
                // A null transfer type stays null in the model.
                val transferTypeModel = transfer.transferType
                    ?.let { TransferTypeMapper.toCommonType(it) }
                // Success is returned even when both the amount and the type are null.
                ControlResult.Success(
                    TransferControlModel(
                        amountControlModel, transferTypeModel
                    )
                )
            } ?: run {
                // No error code is available here, so the log message is the only trace of this
                // case.
                repository.monitor.logE("Receive 200 during /control but without response body")
                ControlResult.Unexpected
            }
        }
    }
}
