/*
 * Sends a transfer to the backend, turns the reply into a TransferResult, fetches a PDF receipt
 * and follows the transfer outcome over a websocket. submitTransfer and validateTransfer build
 * different POST calls. Both pass them through callSensitiveApi, which adds an Accept header and
 * hands the request to the sensitive API client, and then through toConfirmationResult.
 * confirmTransfer downloads a receipt through generatePdf, except for instant transfers.
 * observeConfirmation turns websocket events into SocketState values and stops the socket once a
 * final transfer result arrives. The class keeps no state of its own beyond its injected
 * collaborators.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data

import android.net.Uri
import com.evvetia.axolotl.android.common.interfaces.BinaryFileWriter
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Either
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.PdfControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.TransferControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Beneficiary
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Transfer
import com.evvetia.phenix.android.core.api.data.virtualis.model.CreateVirtualCardResponse
import com.evvetia.phenix.android.core.api.data.websocket.transfer.TransferEvent
import com.evvetia.phenix.android.core.api.data.websocket.transfer.TransferWebSocketProvider
import com.evvetia.phenix.android.core.api.module.RetrofitUtil
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.core.api.module.interceptors.Transfersfedesv2Interceptor
import com.evvetia.phenix.android.core.api.module.interceptors.VirtualisInterceptor
import com.evvetia.phenix.android.core.api.module.websocket.WebSocketEvent
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data.TransferMapper
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferSchedule
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.ConfirmationDefault
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.Failure
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.SocketState
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.ConfirmationRepository as TransferConfirmationRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.TransferResult
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.TransferSuccessModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.Call

/**
 * Implements the domain ConfirmationRepository, imported under the alias
 * TransferConfirmationRepository to avoid a clash with this class's name.
 */
internal class ConfirmationRepository(
    internal val monitor: TechnicalLogger,
    private val transferWebSocketProvider: TransferWebSocketProvider,
    private val sensitiveOperation: SensitiveApiClient,
    internal val transferControllerApi: TransferControllerApi,
    internal val pdfControllerApi: PdfControllerApi,
    private val apiErrorHandler: ApiErrorHandler,
    internal val fileManagerCache: BinaryFileWriter
) : TransferConfirmationRepository {

    /**
     * Emits exactly one TransferResult per collection; the HTTP call is only built here and runs
     * when callSensitiveApi hands its request to the sensitive client.
     */
    override fun submitTransfer(secureForId: String?, transfer: TransferModel): Flow<TransferResult> = flow {
        monitor.logD("sendTransfer")
        val call: Call<Transfer> = transferControllerApi.saveTransferSecureUsingPOST(secureForId, TransferMapper.toTransfer(transfer, false))
        val result = callSensitiveApi(call)
        monitor.logD("sendTransferWithOTP : $result")
        emit(toConfirmationResult(result))
    }

    /**
     * Success with a body gives a Success model, Success without a body gives Error(null), Error
     * gives an Error with a parsed message, and EmptyResult gives Empty.
     */
    internal fun toConfirmationResult(result: SensitiveApiClient.ApiResult<Transfer>): TransferResult = when (result) {
        is SensitiveApiClient.ApiResult.Success<Transfer> -> {
            // The cast to a nullable type is what allows the null check below on a missing body.
            val body = result.body as Transfer?
            if (body != null) {
                TransferResult.Success(
                    TransferSuccessModel(
                        creationDate = body.creationDate,
                        id = body.id,
                        transferType = body.transferType?.let { TransferTypeMapper.toCommonType(it) }
                    )
                )
            } else {
                TransferResult.Error(null)
            }
        }
        is SensitiveApiClient.ApiResult.Error<Transfer> -> TransferResult.Error(
            message = try {
                // A null error body becomes an empty string before parsing, and any exception
                // thrown while parsing leaves the message null.
                apiErrorHandler.parseError(result.body.orEmpty())?.firstMessageDescription
            } catch (@Suppress("TooGenericExceptionCaught") ex: Exception) {
                null
            }
        )
        is SensitiveApiClient.ApiResult.EmptyResult<Transfer> -> TransferResult.Empty
    }

    /**
     * Only the request is taken from the Retrofit call; the call itself is never executed here.
     */
    internal suspend fun callSensitiveApi(call: Call<Transfer>): SensitiveApiClient.ApiResult<Transfer> {
        // The Accept header depends on the API the response type belongs to
        val request = with(RetrofitUtil) {
            // The subject is always Transfer::class, so the Transfer branch is the one taken and
            // Transfersfedesv2Interceptor supplies the header.
            when (Transfer::class) {
                CreateVirtualCardResponse::class -> VirtualisInterceptor.addAccept(call.request())
                Transfer::class -> Transfersfedesv2Interceptor.addAccept(call.request())
                Beneficiary::class -> Transfersfedesv2Interceptor.addAccept(call.request())
                else -> null
            }
        }

        // The request and the API class travel in a map under string keys. first() suspends until
        // the client's flow yields a result and then cancels the rest.
        return sensitiveOperation.callSensitiveApiV2(
            mapOf(
                "SensitiveOperation.Request" to request,
                "SensitiveOperation.ApiClass" to TransferControllerApi::class.java
            ),
            Transfer::class.java
        ).first()
    }

    override fun confirmTransfer(
        transfer: TransferModel,
        transferSuccess: TransferSuccessModel
    ): Flow<Uri?> = flow<Uri?> {
        // Instant transfers get no receipt (null). Every other type downloads one.
        return@flow when (transfer.characteristics.transferType) {
            TransferSchedule.TransferType.IP -> emit(null)
            else -> emit(generatePdf(transfer, transferSuccess))
        }
    }

    /**
     * Left values carry transfer-level events and Right values carry socket lifecycle events. Each
     * collection starts a new socket through startTransferSocket.
     */
    override fun observeConfirmation(): Flow<SocketState> = flow<SocketState> {
        transferWebSocketProvider
            .startTransferSocket()
            .collect {
                monitor.logD("Received transferEvent : $it")
                when (it) {
                    is Either.Left -> {
                        it.value.apply {
                            when (this) {
                                is TransferEvent.WebSocketId -> {
                                    // The socket id is forwarded so that observers learn which id
                                    // the server assigned.
                                    emit(SocketState.WebSocketId(id))
                                }
                                is TransferEvent.TransferInformation -> {
                                    // A null isDone counts as not done, so it produces a Failure
                                    // carrying the event's error.
                                    if (isDone == true) {
                                        emit(ConfirmationDefault.INSTANCE)
                                    } else {
                                        emit(Failure(error))
                                    }
                                    // The socket is stopped only after a final TransferInformation
                                    // has been emitted, whether it succeeded or failed.
                                    transferWebSocketProvider.stopSocket()
                                }
                                else -> Unit
                            }
                        }
                    }
                    is Either.Right -> {
                        it.value.apply {
                            when (this) {
                                is WebSocketEvent.Closed,
                                is WebSocketEvent.Failure -> {
                                    // Closed and Failure both collapse to Idle; any other
                                    // lifecycle event is ignored.
                                    emit(SocketState.Idle)
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
    }

    /**
     * Same path as submitTransfer, but the call is built with the TOTP variant of the secure save
     * endpoint.
     */
    override fun validateTransfer(secureForId: String?, transfer: TransferModel): Flow<TransferResult> = flow<TransferResult> {
        monitor.logD("sendTransferWithOTP")
        // The same mapper call as in submitTransfer is used, with the flag set to false.
        val request = transferControllerApi.saveTransferSecureTotpUsingPOST(secureForId, TransferMapper.toTransfer(transfer, false))
        val result = callSensitiveApi(request)

        monitor.logD("sendTransferWithOTP : $result")
        emit(toConfirmationResult(result))
    }

    /**
     * Any failure, whether in the download or in writing the file, yields null instead of
     * throwing.
     */
    private suspend fun generatePdf(transfer: TransferModel, transferSuccess: TransferSuccessModel): Uri? = runCatching {
        // The receipt is downloaded and written to the cache; the file's Uri is what the caller
        // gets back.
        flow<Uri?> { collectPdf(this@ConfirmationRepository, transfer, transferSuccess) }.first()
    }.getOrElse {
        // If collectPdf emits nothing, first() throws NoSuchElementException, which ends up here
        // and is returned as null too.
        null
    }
}
