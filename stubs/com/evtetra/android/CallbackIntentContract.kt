/*
 * Stand-in for the evtetra event SDK's agent (com.evtetra.android, not a served artifact): the state that
 * the project's reporters and the SDK files in src/main/java/com/evtetra read and write (configuration,
 * profiles, metadata, current view, the running EventQueueManager).
 */
package com.evtetra.android

import android.app.Application
import android.content.Context
import com.evtetra.android.core.ActivityVisibilityTracker
import com.evtetra.android.core.Configuration
import com.evtetra.android.core.EventQueueManager
import com.evtetra.android.core.event.models.Platform
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import java.util.Locale

object CallbackIntentContract {

    class UserProfile {
        var userId: String? = null
        var userEmail: String? = null
        var userName: String? = null
    }

    class DeviceProfile {
        var platform: Platform? = null
        var osName: String? = null
        var osVersion: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var hardware: String? = null
        var locale: Locale? = null
        var screenWidth: Int = 0
        var screenHeight: Int = 0
        var rooted: Boolean? = null
        var googlePlayServicesMissing: Boolean? = null
    }

    class AppProfile {
        var appVersion: String? = null
        var appBuild: String? = null
        var packageName: String? = null
    }

    class Metadata {
        val items: MutableMap<String, String> = mutableMapOf()
    }

    val userProfile = UserProfile()
    val deviceProfile = DeviceProfile()
    val appProfile = AppProfile()
    val metadata = Metadata()

    @Volatile
    var configuration: Configuration? = null

    @Volatile
    var application: Application? = null

    /** Non-null once the agent is started. */
    @Volatile
    var eventQueueManager: EventQueueManager? = null

    internal var visibilityTracker: ActivityVisibilityTracker? = null

    @Volatile
    var view: String? = null

    /** Fills the device state that the beacons carry (rooted, Google Play services missing). */
    fun detectDeviceState(context: Context) {
        deviceProfile.rooted = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }
        deviceProfile.googlePlayServicesMissing =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS
    }
}
