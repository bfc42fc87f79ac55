/*
 * Passes the user's ID to Airship's contact identify call, logging the whole user input first.
 * With a null user or a null ID it only logs that nothing was set.
 */
package com.evvetia.axa.airship.report

import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.technicalcatalog.UserSink
import com.urbanairship.UAirship

class AirshipReportSetUser(
    private val monitor: TechnicalLogger
) : UserSink {
    override fun invoke(user: UserSink.UserInput?) {
        monitor.logD("Monitoring.Report Firebase : Reporting user $user")
        user?.userId?.let {
            UAirship.shared().contact.identify(it)
        } ?: monitor.logD("No user ID, so can't set it into Airship")
    }
}
