/*
 * Opens the transfer web socket on its route and turns the raw event stream into typed transfer
 * events. Text frames are parsed with Moshi, first as a socket id until one arrives, then as
 * transfer information. Frames that fail both parses, and every non-text event, pass through
 * unchanged on the Right side. The stream ends right after a Closed or Failure event is emitted.
 */
package com.evvetia.phenix.android.core.api.data.websocket.transfer

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.Either
import com.evvetia.phenix.android.core.api.module.websocket.WebSocketEvent
import com.evvetia.phenix.android.core.api.module.websocket.WebSocketProvider
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

class TransferWebSocketProvider(
  moshi: Moshi,
  coreConfigurationRepository: ConfigurationProvider,
  monitor: TechnicalLogger,
  dispatchers: IDispatcherService
) : WebSocketProvider(coreConfigurationRepository, monitor, dispatchers) {

    companion object {
        private const val TRANSFER_WEB_SOCKET_ROUTE = "/websockettransfers/websocket/"
    }

    /**
     * Turns any Exception thrown by the action into null, so a malformed frame falls through to
     * the next parser instead of failing the flow.
     */
    private inline fun <T> noCatch(action: () -> T): T? =
        try {
            action.invoke()
        } catch (e: Exception) {
            null
        }

    override fun getRouteUrl(): String = TRANSFER_WEB_SOCKET_ROUTE

    internal val webSocketIdAdapter: JsonAdapter<TransferEvent.WebSocketId> =
        moshi.adapter(TransferEvent.WebSocketId::class.java)

    internal val transferInformation: JsonAdapter<TransferEvent.TransferInformation> =
        moshi.adapter(TransferEvent.TransferInformation::class.java)

    fun startTransferSocket(): Flow<Either<TransferEvent, WebSocketEvent>> {
        // The socket id is only looked for until one has been received
        var done = false
        // transformWhile keeps collecting while the block returns true, and text frames always
        // return true.
        return startSocket().transformWhile { either ->
            return@transformWhile if (either !is WebSocketEvent.MessageText) {
                emit(Either.Right(either))
                // Stops collection after a Closed or Failure event, which has already been emitted
                // to the caller.
                either !is WebSocketEvent.Closed && either !is WebSocketEvent.Failure
            } else {
                var id: TransferEvent.WebSocketId? = null
                // Once an id has arrived, id parsing is skipped, so later frames go straight to
                // transfer parsing.
                if (!done) {
                    id = noCatch { webSocketIdAdapter.fromJson(either.text) }
                }
                if (id != null) {
                    done = true
                    emit(Either.Left(id))
                    true
                } else {
                    val transferInfo = noCatch { transferInformation.fromJson(either.text) }
                    if (transferInfo != null) {
                        emit(Either.Left(transferInfo))
                        true
                    } else {
                        emit(Either.Right(either))
                        true
                    }
                }
            }
        }
    }
}
