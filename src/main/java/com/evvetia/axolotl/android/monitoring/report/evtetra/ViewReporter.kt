package com.evvetia.axolotl.android.monitoring.report.evtetra

import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import kotlin.math.min

/**
 * Reports the current view to Evtetra, cut to its first 256 characters.
 */
class ViewReporter(
  private val monitor: TechnicalLogger
) : MessageConsumer {

  override fun invoke(data: String) {
    // Data that is not a String throws ClassCastException.
    val pageUrl = data as String
    monitor.logD("Monitoring.Report Evtetra : Reporting View $pageUrl")
    // For example, a 300-character name keeps its first 256 characters, while shorter names pass
    // unchanged.
    val viewName = pageUrl.slice(0 until min(pageUrl.length, 256))
    // Sets the agent's current view
    com.evtetra.android.CallbackIntentContract.view = viewName
  }
}
