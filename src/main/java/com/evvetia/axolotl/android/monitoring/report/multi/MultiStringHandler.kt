package com.evvetia.axolotl.android.monitoring.report.multi

import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer

/**
 * Class to manage many kind of handlers in a single implementations
 */
class MultiStringHandler(private val handlers: List<MessageConsumer>)
    : MessageConsumer {
    override fun invoke(input: String) {
        // An empty list drops the message; otherwise each handler gets it in list order.
        handlers.forEach {
            it.invoke(input)
        }
    }
}
