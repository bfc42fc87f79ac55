/*
 * Reports each screen name to Firebase Analytics as a screen view event whose only parameter is
 * that name; a failure from Firebase is logged locally instead of reaching the caller.
 */
package com.evvetia.axolotl.android.monitoring.report.firebase

import android.app.Application
import androidx.core.os.bundleOf
import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports the current screen to Firebase Analytics as a screen view event.
 */
class FirebaseScreenReporter(
    private val application: Application,
    private val technicalLogger: TechnicalLogger
) : MessageConsumer {

    override fun invoke(input: String) {
        technicalLogger.logD("Monitoring.Report Firebase : Reporting View $input")
        try {
            // An input "Home" gives one screen view event with the screen name parameter set to
            // "Home" and no screen class.
            FirebaseAnalytics.getInstance(application).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to input)
            )
        } catch (e: Exception) {
            technicalLogger.logE("Error while reporting view to Firebase", e)
        }
    }
}
