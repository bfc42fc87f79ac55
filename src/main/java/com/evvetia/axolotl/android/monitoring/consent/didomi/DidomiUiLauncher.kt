/*
 * Shows the Didomi consent notice on request. It waits until ActivityHolder can provide an
 * activity, then forces the notice onto that activity. The params argument is not used.
 */
package com.evvetia.axolotl.android.monitoring.consent.didomi

import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.axolotl.android.common.technicalcatalog.MapSink
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import io.didomi.sdk.Didomi

internal class DidomiUiLauncher(
    private val activityHolder: ActivityHolder,
    private val monitor: TechnicalLogger
) : MapSink {

    override fun invoke(params: Map<String, *>?) {
        // The notice is shown on the activity that ActivityHolder hands to this callback, not at
        // the time invoke is called.
        activityHolder.invokeWhenActivityIsAvailable { activity ->
            monitor.logD( "open, using activity $activity")
            // SDK errors are logged and swallowed, so a failed display never escapes the activity
            // callback.
            try {
                Didomi.getInstance().forceShowNotice(activity)
            } catch (e: Exception) {
                monitor.logE("Error while trying to open Didomi UI", e)
            }
        }
    }
}
