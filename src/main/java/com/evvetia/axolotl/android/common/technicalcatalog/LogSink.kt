package com.evvetia.axolotl.android.common.technicalcatalog

import com.evvetia.axolotl.android.common.interfaces.InputAction

/**
 * Log Sink interface.
 */
interface LogSink : InputAction<LogSink.Input> {

    /**
     * throwable is null when the message carries no exception.
     */
    data class Input(
        val message: String,
        val throwable: Throwable?
    )
}
