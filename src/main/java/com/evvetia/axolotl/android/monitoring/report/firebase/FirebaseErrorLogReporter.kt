/*
 * Forwards each error log to Crashlytics: the message is added to the crash log, and a throwable,
 * when present, is recorded as a non fatal. A failure of either Firebase call is logged locally
 * instead of reaching the caller.
 */
package com.evvetia.axolotl.android.monitoring.report.firebase

import com.evvetia.axolotl.android.common.technicalcatalog.LogSink
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends error logs to Crashlytics, with the throwable as a non fatal when there is one.
 */
class FirebaseErrorLogReporter(private val monitor: TechnicalLogger) : LogSink {

    override fun invoke(input: LogSink.LogInput) {
        // Without a throwable the debug line ends in null.
        monitor.logD("Monitoring.Report Firebase : Reporting error log ${input.message}\n${input.throwable}")
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(input.message)
            input.throwable?.let { crashlytics.recordException(it) }
        } catch (e: Exception) {
            monitor.logE("Error while reporting error log to Firebase", e)
        }
    }
}
