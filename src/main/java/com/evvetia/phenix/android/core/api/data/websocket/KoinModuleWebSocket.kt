/*
 * Registers a single shared TransferWebSocketProvider in Koin.
 */
package com.evvetia.phenix.android.core.api.data.websocket

import com.evvetia.phenix.android.core.api.data.websocket.transfer.TransferWebSocketProvider
import org.koin.dsl.module

object KoinModuleWebSocket {
    private val mainModule = module {
        single<TransferWebSocketProvider> {
            TransferWebSocketProvider(
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    val modules = listOf(mainModule)
}
