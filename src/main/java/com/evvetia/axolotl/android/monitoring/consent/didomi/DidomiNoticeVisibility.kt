/*
 * Reports whether the Didomi consent notice is currently visible, and answers false whenever the
 * SDK query throws.
 */
package com.evvetia.axolotl.android.monitoring.consent.didomi

import com.evvetia.axolotl.android.common.technicalcatalog.FlagSupplier
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import io.didomi.sdk.Didomi

internal class DidomiNoticeVisibility(private val monitor: TechnicalLogger) : FlagSupplier {

    override fun invoke(): Boolean {
        // Defaults to false, so an exception from the SDK reads as "not visible" rather than
        // propagating.
        var viewVisible = false
        try {
            viewVisible = Didomi.getInstance().isNoticeVisible
        } catch (e: Exception) {
            monitor.logE("Error while trying to get state of Didomi UI", e)
        }
        return viewVisible
    }
}
