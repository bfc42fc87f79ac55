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
      val config = com.evtetra.android.a.o
      // Written before the start check below, so a false flag never starts the agent.
      config?.g = it
      val app = com.evtetra.android.a.b
      if (app != null && config != null) {
        // Starts the agent on the main thread if it is not running yet and reporting is now on
        if (com.evtetra.android.a.c == null && config.g) {
          Handler(Looper.getMainLooper()).post(com.evtetra.android.d(app, config))
        }
      }
      // Returns the stored value rather than the given flag, so the result is false when no
      // configuration exists.
      com.evtetra.android.a.o?.g ?: false
    } ?: (com.evtetra.android.a.o?.g ?: false)
  }
}
