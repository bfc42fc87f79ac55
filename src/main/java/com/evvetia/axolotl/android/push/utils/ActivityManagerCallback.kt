/*
 * Turns a consumer of SouscriptionNotificationManager into a function of AxolotlActivity: each
 * call builds a manager from the given activity with newInstance and passes it to the wrapped
 * callback.
 */
package com.evvetia.axolotl.android.push.utils

import com.evvetia.axolotl.android.common.implementations.AxolotlActivity
import com.evvetia.mobile.component.push.SouscriptionNotificationManager

class ActivityManagerCallback(private val callback: (SouscriptionNotificationManager) -> Unit)
    : (AxolotlActivity) -> Unit {

    override fun invoke(activity: AxolotlActivity) {
        callback.invoke(SouscriptionNotificationManager.newInstance(activity))
    }
}
