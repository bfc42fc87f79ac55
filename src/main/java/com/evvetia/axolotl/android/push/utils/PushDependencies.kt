/*
 * Holds the application and activity holder for push code and creates the application-wide
 * SouscriptionNotificationManager lazily, on the first read of applicationSouscriptionManager;
 * lazyManager is exposed so callers can check isInitialized() without triggering creation.
 */
package com.evvetia.axolotl.android.push.utils

import android.app.Application
import com.evvetia.axolotl.android.common.implementations.ActivityHolder
import com.evvetia.mobile.component.push.SouscriptionNotificationManager

class PushDependencies(
    val applicationContext: Application,
    val activityHolder: ActivityHolder,
) {

    val lazyManager = lazy { SouscriptionNotificationManager.newInstance(applicationContext) }

    val applicationSouscriptionManager: SouscriptionNotificationManager by lazyManager
}
