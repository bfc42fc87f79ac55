/*
 * Wraps a no-argument action as a View click handler; the clicked view is ignored and onClick
 * stays private.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import android.view.View

class OnClickRunnable(private val onClick: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        onClick()
    }
}
