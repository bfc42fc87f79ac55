package com.evvetia.axolotl.android.monitoring.consent.didomi

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.MapListener
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import io.didomi.sdk.Didomi

/**
 * Shows the consent notice, once an activity is available, only when the user still has to give a
 * choice. Params are ignored.
 */
class DidomiConsentTrigger(
    private val activityHolder: ActivityHolder,
    private val monitor: TechnicalLogger
) : MapListener {

    override fun invoke(params: Map<String, *>?) {
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            monitor.logD("setup UI, using activity $activity")
            try {
                Didomi.getInstance().setupUI(activity)
            } catch (e: Exception) {
                monitor.logE("Error while trying to set up Didomi UI", e)
            }
        }
    }
}
