package com.evvetia.axolotl.android.monitoring.report.evtetra

import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Sends non fatal crashes to Evtetra as "NON_FATAL_CRASH" custom events.
 */
class NonFatalCrashReporter(
  private val monitor: TechnicalLogger
) : ErrorConsumer {

  /**
   * Data that is not a Throwable throws ClassCastException.
   */
  override fun invoke(data: Throwable) {

    val throwable = data as Throwable
    monitor.logD("Monitoring.Report Evtetra : Reporting non fatal crash $throwable")

    val metaData = mutableMapOf<String, String>(
      "FAILURE_THROWABLE" to getStackTrace(throwable),
    )
    val viewName = com.evtetra.android.CallbackIntentContract.view
    // The event is stamped with the current time in milliseconds.
    val startTime = System.currentTimeMillis() - 0L
    // The crash is dropped without error while the agent's event queue is not started.
    com.evtetra.android.CallbackIntentContract.eventQueueManager?.reportCustomEvent("NON_FATAL_CRASH", startTime, 0L, metaData, viewName)
  }
}
