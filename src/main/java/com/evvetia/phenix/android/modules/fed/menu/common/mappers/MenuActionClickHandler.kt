/*
 * Adapts a no-argument callback into a view click listener that ignores the clicked view.
 */
package com.evvetia.phenix.android.modules.fed.menu.common.mappers

import android.view.View

internal class MenuActionClickHandler(private val onClick: () -> Unit) : (View) -> Unit {
    override fun invoke(view: View) = onClick()
}
