/*
 * Models parsed transfer socket messages: the socket id, and a transfer status with an optional
 * error.
 */
package com.evvetia.phenix.android.core.api.data.websocket.transfer

sealed class TransferEvent {
  data class WebSocketId(val id: String) : TransferEvent()
  data class TransferInformation(val transaction: String, val error: String?) : TransferEvent() {
    companion object {
        private const val TRUE = "OK"
        private const val FALSE = "KO"
    }

    /**
     * "OK" maps to true, "KO" to false, and any other transaction value to null.
     */
    val isDone =
        when {
            transaction == TRUE -> true
            transaction == FALSE -> false
            else -> null
        }
    }
}
