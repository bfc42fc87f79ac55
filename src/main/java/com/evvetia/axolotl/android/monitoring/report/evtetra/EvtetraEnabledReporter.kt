package com.evvetia.axolotl.android.monitoring.report.evtetra

import android.os.Handler
import android.os.Looper
import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger

/**
 * Turns Evtetra reporting on or off when a flag is given and returns the current reporting state.
 */
class EvtetraEnabledReporter(
  private val monitor: TechnicalLogger
) : FlagMapper {

  /**
   * A null flag changes nothing and only reads back the stored state; a missing configuration
   * reads as false.
   */
  override fun invoke(data: Boolean?): Boolean {
    val enabled = data as Boolean?

    return enabled?.let {
      monitor.logD("Monitoring.Report Evtetra : Reporting is ${if (it) "enable" else "Disable"}")
      val config = com.evtetra.android.CallbackIntentContract.configuration
      // Written before the start check below, so a false flag never starts the agent.
      config?.enabled = it
      val app = com.evtetra.android.CallbackIntentContract.application
      if (app != null && config != null) {
        // Starts the agent on the main thread if it is not running yet and reporting is now on
        if (com.evtetra.android.CallbackIntentContract.eventQueueManager == null && config.enabled) {
          Handler(Looper.getMainLooper()).post(com.evtetra.android.AgentStarter(app, config))
        }
      }
      // Returns the stored value rather than the given flag, so the result is false when no
      // configuration exists.
      com.evtetra.android.CallbackIntentContract.configuration?.enabled ?: false
    } ?: (com.evtetra.android.CallbackIntentContract.configuration?.enabled ?: false)
  }
}
