/*
 * Socket state that carries a failure message, which may be null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain

data class Failure(
        val message: String?
): SocketState()
