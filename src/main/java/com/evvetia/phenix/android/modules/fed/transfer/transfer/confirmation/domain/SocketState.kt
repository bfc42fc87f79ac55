/*
 * Open base for socket states: Idle, a WebSocketId holding its id, and Failure extending it
 * separately.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain

abstract class SocketState {
    object Idle: SocketState()
    data class WebSocketId(
            val id: String
    ): SocketState()
}
