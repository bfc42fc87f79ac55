/*
 * Defines a log sink whose input actions carry a message and an optional throwable.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

import com.evvetia.axolotl.android.common.interfaces.Action.InputAction

/**
 * Log Sink interface.
 */
interface LogSink : InputAction<LogSink.LogInput> {

    data class LogInput(
        val message: String,
        val throwable: Throwable?
    )
}
