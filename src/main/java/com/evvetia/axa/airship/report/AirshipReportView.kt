/*
 * Logs each screen name it receives and hands it unchanged to Airship analytics as a tracked
 * screen view.
 */
package com.evvetia.axa.airship.report

import com.evvetia.axolotl.android.common.technicalcatalog.MessageConsumer
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.urbanairship.UAirship

class AirshipReportView(
    private val monitor: TechnicalLogger
) : MessageConsumer {
    override fun invoke(input: String) {
        monitor.logD("Monitoring.Report Airship : Reporting ScreenName: $input")
        UAirship.shared().analytics.trackScreen(
            input
        )
    }
}
