/*
 * Runs the stored no-argument action on any View click, ignoring the view.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.home.presentation

import android.view.View

internal class ViewClickListener(private val action: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action()
    }
}
