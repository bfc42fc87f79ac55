/*
 * Forwards each error log as an "ERROR_LOG" custom event tagged with the agent's current view,
 * carrying the message and, if present, the throwable's stack trace.
 */
package com.evvetia.axolotl.android.monitoring.report.evtetra

import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Sends error logs to Evtetra as "ERROR_LOG" custom events.
 */
class ErrorLogReporter(
  private val monitor: TechnicalLogger
) : LogSink {

  override fun invoke(data: LogSink.LogInput) {
    val input = data as LogSink.LogInput

    val message = input.message
    val throwable = input.throwable
    monitor.logD("Monitoring.Report Firebase : Reporting error log $message\n$throwable")

    val metaData = mutableMapOf<String, String>(
      "FAILURE_MESSAGE" to message
    )

    // Only a non-null throwable adds FAILURE_THROWABLE, so a log with just a message sends a
    // single metadata entry.
    throwable?.let {
      metaData.put("FAILURE_THROWABLE", getStackTrace(throwable))
    }

    val viewName = com.evtetra.android.CallbackIntentContract.view
    // This is the current time in milliseconds; subtracting 0 leaves it unchanged.
    val startTime = System.currentTimeMillis() - 0L
    // Nothing is sent while the agent's event queue is not started.
    com.evtetra.android.CallbackIntentContract.eventQueueManager?.reportCustomEvent("ERROR_LOG", startTime, 0L, metaData, viewName)
  }
}
