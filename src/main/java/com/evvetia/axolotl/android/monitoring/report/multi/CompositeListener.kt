package com.evvetia.axolotl.android.monitoring.report.multi

import com.evvetia.axolotl.android.common.technicalcatalog.LogSink

/**
 * Forwards each error log to every sink in the list.
 */
class CompositeListener(private val handlers: List<LogSink>)
    : LogSink {
    override fun invoke(input: LogSink.LogInput) {
        handlers.forEach {
            it.invoke(input)
        }
    }
}
