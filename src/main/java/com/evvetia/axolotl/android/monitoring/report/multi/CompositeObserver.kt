package com.evvetia.axolotl.android.monitoring.report.multi

import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink

/**
 * Forwards each analytics event to every sink in the list.
 */
class CompositeObserver(private val handlers: List<AnalyticsSink>)
    : AnalyticsSink {
    override fun invoke(input: AnalyticsSink.AnalyticsInput) {
        handlers.forEach {
            it.invoke(input)
        }
    }
}
