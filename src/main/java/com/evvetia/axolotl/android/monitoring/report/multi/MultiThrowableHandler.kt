package com.evvetia.axolotl.android.monitoring.report.multi

import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer

/**
 * Forwards each throwable to every handler in the list.
 */
class MultiThrowableHandler(private val handlers: List<ErrorConsumer>)
    : ErrorConsumer {
    override fun invoke(input: Throwable) {
        // Handlers run in list order; one that throws stops those after it and passes the
        // exception on.
        handlers.forEach {
            it.invoke(input)
        }
    }
}
