/*
 * Turns a click on any View into a call of action with the stored URL and in-app flag, ignoring
 * the view.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.presentation

import android.view.View
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.AirshipMessage

internal class TabSelectionListener(private val action: (String, Boolean) -> Unit, private val actionUrl: AirshipMessage.ActionUrl) : (View) -> Unit {
    override fun invoke(it: View) {
        action(actionUrl.url, actionUrl.inapp)
    }
}
