package com.evvetia.axolotl.android.common.technicalcatalog

import com.evvetia.axolotl.android.common.interfaces.InputAction

/**
 * Analytics Sink interface.
 */
interface AnalyticsSink : InputAction<AnalyticsSink.Input> {

    /**
     * metaData may be null for events that carry no extra data.
     */
    data class Input(
        val eventName: String,
        val metaData: Map<String, Any>?
    )


}
