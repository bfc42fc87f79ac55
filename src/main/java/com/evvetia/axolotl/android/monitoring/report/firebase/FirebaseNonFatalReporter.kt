/*
 * Records each throwable it receives as a non fatal exception in Crashlytics; a failure of that
 * call is logged locally, so the caller never sees it.
 */
package com.evvetia.axolotl.android.monitoring.report.firebase

import com.evvetia.axolotl.android.common.technicalcatalog.ErrorConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends non fatal crashes to Crashlytics.
 */
class FirebaseNonFatalReporter(private val monitor: TechnicalLogger) : ErrorConsumer {

    override fun invoke(input: Throwable) {
        // The throwable's toString, its class name and message, goes into the debug line.
        monitor.logD("Monitoring.Report Firebase : Reporting non fatal crash $input")
        try {
            FirebaseCrashlytics.getInstance().recordException(input)
        } catch (e: Exception) {
            monitor.logE("Error while reporting non fatal crash to Firebase", e)
        }
    }
}
