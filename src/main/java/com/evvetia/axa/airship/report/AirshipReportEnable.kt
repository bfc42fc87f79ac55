/*
 * Turns Airship data collection for feature bit 16 on or off from a nullable flag and remembers
 * the last non-null value. A null input changes nothing and returns the remembered state, which
 * starts false.
 */
package com.evvetia.axa.airship.report

import com.evvetia.axolotl.android.common.technicalcatalog.FlagMapper
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.urbanairship.UAirship

class AirshipReportEnable(private val monitor: TechnicalLogger) : FlagMapper {

    private var isEnable: Boolean = false

    override fun invoke(input: Boolean?): Boolean {
        input?.let {
            monitor.logD("Monitoring.Report Airship : Reporting is ${if (it) "enable" else "disable"}")

            UAirship.shared().privacyManager.run {
                if (input == true) {
                    // turn feature bit 16 on, keeping the features already enabled
                    setEnabledFeatures(16 or enabledFeatures)
                } else {
                    // Only bit 16 is cleared here, so any other enabled features stay on.
                    disable(16)
                }
            }
            isEnable = it
        }
        return isEnable
    }
}
