/*
 * Adapts the application's Airship analytics switch to a (Boolean) -> Unit function.
 */
package com.evvetia.axa

class AxaApplicationSecondFlagSetter(val application: AxaApplication): (Boolean) -> Unit  {
    override fun invoke(enabled: Boolean) {
        application.setAirshipAnalyticsEnabled(enabled)
    }
}
