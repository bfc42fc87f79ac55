/*
 * Sets the same user id on Firebase Analytics and Crashlytics, so events and crash reports carry
 * it; a failure from either is logged locally instead of reaching the caller.
 */
package com.evvetia.axolotl.android.monitoring.report.firebase

import android.app.Application
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Gives the user id to Firebase Analytics and Crashlytics; a null input erases it.
 */
class FirebaseUserReporter(
    private val application: Application,
    private val technicalLogger: TechnicalLogger
) : UserSink {

    override fun invoke(input: UserSink.UserInput?) {
        technicalLogger.logD("Monitoring.Report Firebase : Reporting User $input")
        try {
            // Analytics takes null to clear the id, while Crashlytics takes a string, so on the
            // next line a null input or id reaches it as an empty string.
            FirebaseAnalytics.getInstance(application).setUserId(input?.userId)
            FirebaseCrashlytics.getInstance().setUserId(input?.userId.orEmpty())
        } catch (e: Exception) {
            technicalLogger.logE("Error while reporting user to Firebase", e)
        }
    }
}
