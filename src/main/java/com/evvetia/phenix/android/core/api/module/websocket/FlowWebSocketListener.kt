/*
 * Turns OkHttp socket callbacks into WebSocketEvent values published on eventsFlow. Each callback
 * logs through the monitor, then queues its event on an unbounded channel without blocking. A
 * single coroutine on the IO dispatcher drains that channel into the shared flow in arrival order.
 * The channel and its draining coroutine are created lazily on the first callback, so nothing runs
 * until the socket reports something.
 */
package com.evvetia.phenix.android.core.api.module.websocket

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Implementation of the WebSocketListener with a mechanics to access the events flow
 * of the WebSocket.
 */
internal class FlowWebSocketListener(
    val monitor: TechnicalLogger,
    val dispatchers: IDispatcherService
) : WebSocketListener() {

    /**
     * With no replay, subscribers see only events emitted after they start collecting, and emit
     * suspends the draining coroutine until every current subscriber has taken the event.
     */
    val eventsFlow: MutableSharedFlow<WebSocketEvent> = MutableSharedFlow<WebSocketEvent>()

    private val scope: CoroutineScope by lazy {
        CoroutineScope(context = dispatchers.getIoDispatcher())
    }

    /**
     * With unlimited capacity, trySend from a callback fails only once the channel is closed, and
     * this class never closes it.
     */
    private val events: Channel<WebSocketEvent> by lazy {
        Channel<WebSocketEvent>(Channel.UNLIMITED).also { channel ->
            scope.launch { for (event in channel) eventsFlow.emit(event) }
        }
    }

    private fun log(methodName: String, message: String = "") {
        monitor.logD("${FlowWebSocketListener::class.simpleName}.$methodName : $message")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        log("onClosed", "$code - $reason")
        // Events are queued and emitted in order by a single coroutine, so the socket callback
        // never waits for a slow collector.
        events.trySend(WebSocketEvent.Closed(code, reason))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        log("onClosing", "$code - $reason")
        events.trySend(WebSocketEvent.Closing(code, reason))
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // A throwable with a null message is logged as the text "null".
        log("onFailure", t.message.toString())
        events.trySend(WebSocketEvent.Failure(t))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        log("onMessage", text)
        events.trySend(WebSocketEvent.MessageText(text))
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        log("onOpen")
        events.trySend(
            WebSocketEvent.Open(
                response.code,
                response.headers.toMap(),
                response.message
            )
        )
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Only the payload size is logged, not its contents; the event carries the bytes as a
        // ByteArray.
        log("onMessage", "bytes - length: ${bytes.size}")
        events.trySend(WebSocketEvent.MessageBytes(bytes.toByteArray()))
    }
}
