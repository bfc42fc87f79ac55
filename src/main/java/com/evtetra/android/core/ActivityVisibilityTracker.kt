/*
 * Tracks whether the app's UI is in the foreground or background and remembers the last activity
 * name it saw. It registers itself with the application when constructed. A UI_HIDDEN trim-memory
 * callback reports background and sets the flag, and the next activity resume clears the flag and
 * reports foreground.
 */
package com.evtetra.android.core

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle

internal class ActivityVisibilityTracker(application: Application) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    interface Listener {
        fun onForeground()
        fun onBackground()
    }

    /**
     * Starts false, so the first resume after launch does not call onForeground; only a resume
     * after a UI_HIDDEN trim does.
     */
    private var inBackground = false
    /**
     * Created, started, paused and resumed always overwrite this; save-state, stopped and
     * destroyed only fill it while it is null.
     */
    var currentActivityName: String? = null
    var listener: Listener? = null

    init {
        // Registering in init means constructing the tracker is enough to start receiving
        // callbacks; nothing here unregisters it.
        application.registerActivityLifecycleCallbacks(this)
        application.registerComponentCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivityName = activity.localClassName.toString()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityName = activity.localClassName.toString()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityName = activity.localClassName.toString()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (currentActivityName == null) {
            currentActivityName = activity.localClassName.toString()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Checking the flag first keeps repeated resumes while visible from calling onForeground
        // again.
        if (inBackground) {
            inBackground = false
            listener?.onForeground()
        }
        currentActivityName = activity.localClassName.toString()
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivityName == null) {
            currentActivityName = activity.localClassName.toString()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivityName == null) {
            currentActivityName = activity.localClassName.toString()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) { }

    override fun onLowMemory() { }

    override fun onTrimMemory(level: Int) {
        // Other trim levels are ignored; the listener is told before the flag is set, so the next
        // resume sees inBackground true.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            listener?.onBackground()
            inBackground = true
        }
    }
}
