package com.evvetia.phenix.android.core.api.module.websocket

/**
 * Events surfaced by a started socket; sealed, so a when over them must handle every case.
 */
sealed class WebSocketEvent {
    data class Open(val code: Int, val headers: Map<String, String>, val message: String) : WebSocketEvent()

    data class Closing(val code: Int, val reason: String) : WebSocketEvent()

    data class Closed(val code: Int, val reason: String) : WebSocketEvent()

    data class Failure(val throwable: Throwable) : WebSocketEvent()

    data class MessageText(val text: String) : WebSocketEvent()

    // equals compares the array by reference, hashCode and toString by content
    data class MessageBytes(val bytes: ByteArray) : WebSocketEvent()
}
