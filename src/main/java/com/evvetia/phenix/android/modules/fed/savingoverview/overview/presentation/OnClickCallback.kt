/*
 * Wraps a no-argument action as a View click handler; the clicked view is ignored and onClick
 * stays public.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import android.view.View

class OnClickCallback(val onClick: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        onClick()
    }
}
