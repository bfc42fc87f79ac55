/*
 * Provides a click handler that ignores the clicked view, for places where a handler is required.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import android.view.View

object NoOpViewClick : (View) -> Unit {
    override fun invoke(view: View) {
        // Do nothing
    }
}
