package com.evvetia.axolotl.android.monitoring.report.evtetra

import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Sends analytics events to Evtetra as custom events, with their meta data turned into strings.
 */
class EventReporter(
  private val monitor: TechnicalLogger
) : AnalyticsSink {

  override fun invoke(data: AnalyticsSink.AnalyticsInput) {
    val input = data as AnalyticsSink.AnalyticsInput

    monitor.logD("Monitoring.Report Evtetra : Reporting Event $input")

    val name = input.eventName
    // Values become strings through toString; for example, 3 becomes "3". Null metadata is sent as
    // an empty map.
    val parameters = input.metaData?.let { metaData ->
      metaData.entries
        .map { (key, value) -> key to value.toString() }.toMap()
    }

    val viewName = com.evtetra.android.CallbackIntentContract.view
    val startTime = System.currentTimeMillis() - 0L
    // The event is dropped without error while the agent's event queue is not started.
    com.evtetra.android.CallbackIntentContract.eventQueueManager?.reportCustomEvent(name, startTime, 0L, parameters.orEmpty(), viewName)
  }
}
