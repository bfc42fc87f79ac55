/*
 * Builds an Evtetra configuration from the provider's reporting URL and API key and rejects it
 * when the URL is blank or invalid or the key is blank. A rejected configuration returns before
 * anything shared is set. A valid one is published on the shared contract object. The shared
 * device and app profiles are then filled from Build, the display and package info. Finally the
 * device-state coroutine is launched, the application is stored, the visibility tracker is created
 * once, and the agent start is posted when no event queue exists and the configuration is enabled.
 */
package com.evvetia.axolotl.android.monitoring.report.evtetra

import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import android.webkit.URLUtil
import com.evvetia.axolotl.android.common.technicalcatalog.CatalogCallback
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Validates the Evtetra configuration given by [provider] and, when it is valid,
 * fills in the device and app profiles and starts the Evtetra agent.
 */
class EvtetraInitializer(
  private val application: Application,
  private val monitor: TechnicalLogger,
  private val provider: CallbackIntentContract
) : CatalogCallback {
  override fun invoke() {
    monitor.logD("Monitoring.Report Evtetra : Reporting initialized")
    val app = application
    // Reporter configuration
    val reportingUrl = provider.reportingUrl()
    val apiKey = provider.apiKey()
    val config = com.evtetra.android.core.Configuration(reportingUrl, apiKey)

    com.evtetra.android.core.util.DebugLog.d("Configuring Evtetra agent")
    // The checks run in order and the first match decides: a blank URL is reported as blank rather
    // than invalid, and the key is checked only once the URL passes; a valid URL with the key "  "
    // gives false.
    val isConfigValid = when {
      config.reportingUrl.isBlank() -> {
        com.evtetra.android.core.util.DebugLog.e("Reporting URL cannot be blank")
        false
      }
      !URLUtil.isValidUrl(config.reportingUrl) -> {
        com.evtetra.android.core.util.DebugLog.e("Invalid Reporting URL: ${config.reportingUrl}")
        false
      }
      !config.apiKey.isBlank() -> true
      else -> {
        com.evtetra.android.core.util.DebugLog.e("API Key cannot be blank")
        false
      }
    }

    if (!isConfigValid) {
      com.evtetra.android.core.util.DebugLog.e("Invalid configuration provided to Evtetra agent. Evtetra agent will not start")
      return
    }

    // It is published only after validation, so EvtetraEnabledReporter toggles this same
    // configuration object later.
    com.evtetra.android.CallbackIntentContract.configuration = config
    val versionInfo = com.evtetra.android.core.util.PackageInfoUtil.versionInfo(app)

    // Screen size in real pixels
    val windowManager = app.getSystemService("window") as? WindowManager
    val defaultDisplay: Display? = windowManager?.defaultDisplay
    val metrics = DisplayMetrics()
    // If the window service or display is missing, the metrics keep their defaults, so width and
    // height are 0.
    defaultDisplay?.getRealMetrics(metrics)
    val width = metrics.widthPixels
    val height = metrics.heightPixels

    val deviceProfile = com.evtetra.android.CallbackIntentContract.deviceProfile
    deviceProfile.platform = com.evtetra.android.core.event.models.Platform.ANDROID
    deviceProfile.osName = if (!Build.VERSION.BASE_OS.isBlank()) Build.VERSION.BASE_OS else "Android"
    // Example: release 13 on SDK 33 gives "13 (33)".
    deviceProfile.osVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
    deviceProfile.manufacturer = Build.MANUFACTURER ?: ""
    deviceProfile.model = Build.MODEL ?: ""
    deviceProfile.hardware = Build.HARDWARE
    deviceProfile.locale = Locale.getDefault()
    deviceProfile.screenWidth = width
    deviceProfile.screenHeight = height

    val appProfile = com.evtetra.android.CallbackIntentContract.appProfile
    appProfile.appVersion = versionInfo.first
    appProfile.appBuild = versionInfo.second
    appProfile.packageName = app.packageName

    // Runs the agent's startup coroutine, which reads the device state
    GlobalScope.launch { com.evtetra.android.CallbackIntentContract.detectDeviceState(app) }
    // EvtetraEnabledReporter reads this application, so it can start the agent later when
    // reporting is turned on.
    com.evtetra.android.CallbackIntentContract.application = app
    // The null check keeps an existing tracker when initialization runs again.
    if (com.evtetra.android.CallbackIntentContract.visibilityTracker == null) {
      com.evtetra.android.CallbackIntentContract.visibilityTracker = com.evtetra.android.core.ActivityVisibilityTracker(app)
    }
    // This is the same start condition as EvtetraEnabledReporter, and it posts to the main thread.
    if (com.evtetra.android.CallbackIntentContract.eventQueueManager == null && config.enabled) {
      // When the event queue already exists, no start is posted.
      Handler(Looper.getMainLooper()).post(com.evtetra.android.AgentStarter(app, config))
    }
    // This is logged whether the start was posted or skipped, before the posted start has run.
    com.evtetra.android.core.util.DebugLog.d("Evtetra agent started")
  }
}
