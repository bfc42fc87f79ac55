/*
 * Counts created and started activities from the platform's activity lifecycle callbacks and uses
 * the started count to tell when the app enters or leaves the foreground. A start raises the count
 * and fires foregroundObservers when the count goes from zero to one. A stop lowers it and fires
 * backgroundObservers when it falls to zero. Each start is counted in a single callback chosen by
 * API level.
 */
package com.evvetia.axolotl.android.common.implementations

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.technicalcatalog.CallbackRegistry
import org.koin.core.component.KoinComponent

class ApplicationLifecycleObserver : KoinComponent, Application.ActivityLifecycleCallbacks {

    /**
     * Only logged; no dispatch or check reads the created count.
     */
    private var createdActivityCounter = 0
    private var startedActivityCounter = 0
    val foregroundObservers = CallbackRegistry()
    val backgroundObservers = CallbackRegistry()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        createdActivityCounter++
        QuickMonitorLogging.logD("=== onActivityCreated $activity. Existing started activities: $startedActivityCounter / $createdActivityCounter")
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdActivityCounter--
        QuickMonitorLogging.logD("=== onActivityDestroyed $activity. Existing started activities: $startedActivityCounter / $createdActivityCounter")
    }

    override fun onActivityPaused(activity: Activity) {
        QuickMonitorLogging.logD("=== onActivityPaused $activity. Existing started activities: $startedActivityCounter / $createdActivityCounter")
    }

    /**
     * On API 29 (Q) and above, starts are counted here, and onActivityStarted skips those levels,
     * so each start is counted once.
     */
    override fun onActivityPostStarted(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            manageStarting(activity, "onActivityPostStarted")
        }
    }

    override fun onActivityResumed(activity: Activity) {
        QuickMonitorLogging.logD("=== onActivityResumed $activity. Existing started activities: $startedActivityCounter / $createdActivityCounter")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        QuickMonitorLogging.logD("=== onActivitySaveInstanceState $activity. Existing started activities: $startedActivityCounter / $createdActivityCounter")
    }

    override fun onActivityStarted(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            manageStarting(activity, "onActivityStarted")
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCounter--
        QuickMonitorLogging.logD("=== onActivityStopped $activity. Existing started activities: $startedActivityCounter / $createdActivityCounter")
        // Example: with two started activities, the first stop leaves 1 and fires nothing, and the
        // next stop leaves 0 and fires backgroundObservers.
        if (startedActivityCounter == 0) {
            backgroundObservers.dispatch()
        }
    }

    private fun manageStarting(activity: Activity, methodName: String) {
        startedActivityCounter++
        QuickMonitorLogging.logD("=== $methodName $activity. Existing started activities: $startedActivityCounter / $createdActivityCounter")
        // Only the step from 0 to 1 dispatches, so starting a second activity while one is already
        // started notifies no one.
        if (startedActivityCounter == 1) {
            foregroundObservers.dispatch()
        }
    }

    fun isApplicationForeground(): Boolean {
        return startedActivityCounter > 0
    }
}
