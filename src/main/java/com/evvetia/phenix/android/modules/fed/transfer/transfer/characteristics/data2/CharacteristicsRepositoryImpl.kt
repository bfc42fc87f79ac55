/*
 * Turns a TransferModel into a Transfer request for three remote controllers and returns each
 * result as a cold flow, so every collection repeats the calls. observeCharacteristics and
 * isImmediateTransferAvailable build the same unconfirmed, urgent Transfer and send it to the
 * control and reachability endpoints. checkTransfer hands the whole job to
 * ControlTransferContinuation. Availability takes two calls in order: the reachability check
 * first, and only if it passes, the parameters endpoint for the price.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ParametersControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.ReachabilityControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.TransferControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data.ControlTransferContinuation
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data.TransferMapper
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.ControlResult
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferAmount
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * monitor, transferControllerApi and apiErrorHandler are internal rather than private, so other
 * code in the module can reach them, such as the continuation that receives this repository in
 * checkTransfer.
 */
class CharacteristicsRepositoryImpl(
    internal val monitor: TechnicalLogger,
    private val reachabilityControllerApi: ReachabilityControllerApi,
    internal val transferControllerApi: TransferControllerApi,
    private val parametersControllerApi: ParametersControllerApi,
    internal val apiErrorHandler: ApiErrorHandler
) : CharacteristicsRepository {

    override fun observeCharacteristics(request: TransferModel): Flow<TransferControlModel> =
        flow {
            // The request is built with confirmed = false and urgency = true, and the body built
            // in isImmediateTransferAvailable matches it field for field, so a change to one
            // usually needs the same change to the other.
            val result = transferControllerApi.controlTransferUsingPOST(
                Transfer(
                    debitAccount = TransferMapper.toDebitAccountTransfer(request.debitAccount.account),
                    creditAccount = TransferMapper.toAccountTransfer(request.creditAccount),
                    amount = TransferMapper.toAmount(request.amount),
                    creditLabel = request.characteristics.accountsLabel.credit,
                    debitLabel = request.characteristics.accountsLabel.debit,
                    chargesType = TransferMapper.toChargesType(request.amount.costSharing),
                    transferType = TransferMapper.toTransferType(
                        transferType = request.characteristics.transferType,
                        confirmed = false
                    ),
                    executionDate = request.characteristics.timestamp,
                    orderType = TransferMapper.toOrderType(request.characteristics),
                    internalTransfer = request.creditAccount.isAccountBased(),
                    urgency = true
                )
            ).quickCallApi(monitor, "controlTransferUsingPOST")
            // The result or its body may be null, and that null is passed unchanged to
            // fromAmountControl, so the mapper decides what is emitted in that case.
            emit(TransferMapper.fromAmountControl(result?.body))
        }

    /**
     * Sends the transfer to the control endpoint and emits one ControlResult, errors included.
     */
    override fun checkTransfer(request: TransferModel): Flow<ControlResult> = flow {
        // The flow's own collector is passed in, so each value the continuation emits goes
        // straight to whoever collects this flow.
        ControlTransferContinuation(this@CharacteristicsRepositoryImpl, request).invoke(this)
    }

    override fun isImmediateTransferAvailable(request: TransferModel): Flow<TransferAmount?> = flow {
        // Comparing with == true turns a missing response, a missing body or a null eligibleIP
        // into false, so each of these counts as unavailable.
        val available = reachabilityControllerApi.reachabilityUsingPOST(
            Transfer(
                debitAccount = TransferMapper.toDebitAccountTransfer(request.debitAccount.account),
                creditAccount = TransferMapper.toAccountTransfer(request.creditAccount),
                amount = TransferMapper.toAmount(request.amount),
                creditLabel = request.characteristics.accountsLabel.credit,
                debitLabel = request.characteristics.accountsLabel.debit,
                chargesType = TransferMapper.toChargesType(request.amount.costSharing),
                transferType = TransferMapper.toTransferType(
                    transferType = request.characteristics.transferType,
                    confirmed = false
                ),
                executionDate = request.characteristics.timestamp,
                orderType = TransferMapper.toOrderType(request.characteristics),
                internalTransfer = request.creditAccount.isAccountBased(),
                urgency = true
            )
        ).quickCallApi(monitor, "isImmediateTransferAvailable")?.body?.eligibleIP == true
        when {
            // When the transfer is unavailable, EMPTY is emitted and the parameters endpoint is
            // never called.
            available.not() -> emit(TransferAmount.AmountEmpty.EMPTY)
            else -> {
                // This is reached only after reachability succeeds, and the price comes from a
                // second call.
                val result = parametersControllerApi.getParametersUsingGET()
                    .quickCallApi(monitor, "isImmediateTransferAvailable-getParameters")
                val fees = result?.body?.priceIp
                monitor.logD("Price from api : $fees")
                // A missing price is treated as free
                val price = fees ?: BigDecimal.ZERO
                when {
                    // Zero is tested with equalsNumerically rather than equals. A missing price
                    // has already been set to zero above, so a null or zero priceIp emits ZERO,
                    // while a priceIp of 1.50 emits AmountDecimal(1.50).
                    price.equalsNumerically(BigDecimal.ZERO) -> {
                        emit(TransferAmount.AmountValue.AmountZero.ZERO)
                    }
                    else -> emit(TransferAmount.AmountValue.AmountDecimal(price))
                }
            }
        }
    }
}
