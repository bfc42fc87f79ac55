package com.evvetia.axolotl.android.monitoring.report.firebase

import android.app.Application
import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Turns Firebase collection on or off when a flag is given and returns the current state; a null
 * flag only reads the state back.
 */
class FirebaseConsentToggle(
    private val application: Application,
    private val monitor: TechnicalLogger
) : FlagMapper {

    private var enabled = false

    override fun invoke(input: Boolean?): Boolean {
        input?.let {
            monitor.logD("Monitoring.Report Firebase : Reporting is ${if (it) "enable" else "Disable"}")
            try {
                FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(it)
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(it)
                enabled = it
            } catch (e: Exception) {
                monitor.logE("Error while trying to change Firebase collection", e)
            }
        }
        return enabled
    }
}
