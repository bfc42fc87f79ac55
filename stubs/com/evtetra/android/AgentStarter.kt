/*
 * Stand-in for the evtetra event SDK's agent start (com.evtetra.android, not a served artifact): starts the
 * EventQueueManager for the configuration, once.
 */
package com.evtetra.android

import android.app.Application
import com.evtetra.android.core.Configuration
import com.evtetra.android.core.EventQueueManager
import com.evtetra.android.core.util.DebugLog
import java.io.File

class AgentStarter(private val application: Application, private val configuration: Configuration) : Runnable {

    override fun run() {
        if (CallbackIntentContract.eventQueueManager != null || !configuration.enabled) return
        val manager = EventQueueManager(application, File(application.filesDir, "evtetra_events"))
        CallbackIntentContract.eventQueueManager = manager
        CallbackIntentContract.visibilityTracker?.listener = manager
        DebugLog.d("Agent started, reporting to ${configuration.reportingUrl}")
    }
}
