/*
 * Reports an analytics event to Firebase Analytics under its name, with every meta data value
 * passed as a string; a failure from Firebase is logged locally instead of reaching the caller.
 */
package com.evvetia.axolotl.android.monitoring.report.firebase

import android.app.Application
import androidx.core.os.bundleOf
import com.evvetia.axolotl.android.common.technicalcatalog.AnalyticsSink
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends analytics events to Firebase Analytics, with their meta data turned into strings.
 */
class FirebaseEventReporter(
    private val application: Application,
    private val technicalLogger: TechnicalLogger
) : AnalyticsSink {

    override fun invoke(input: AnalyticsSink.AnalyticsInput) {
        technicalLogger.logD("Monitoring.Report Firebase : Reporting Event $input")
        // Runs outside the try block. A null map gives an empty bundle, and an entry such as
        // "count" to 3 becomes "count" to "3".
        val parameters = input.metaData.orEmpty().map { (key, value) -> key to value.toString() }
        try {
            FirebaseAnalytics.getInstance(application).logEvent(input.eventName, bundleOf(*parameters.toTypedArray()))
        } catch (e: Exception) {
            technicalLogger.logE("Error while reporting event to Firebase", e)
        }
    }
}
