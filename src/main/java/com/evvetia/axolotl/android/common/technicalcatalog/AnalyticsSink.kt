/*
 * Defines an analytics sink whose input actions carry an event name and an optional metadata map.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

import com.evvetia.axolotl.android.common.interfaces.Action.InputAction

/**
 * Analytics Sink interface.
 */
interface AnalyticsSink : InputAction<AnalyticsSink.AnalyticsInput> {

    data class AnalyticsInput(
        val eventName: String,
        val metaData: Map<String, Any>?
    )


}
