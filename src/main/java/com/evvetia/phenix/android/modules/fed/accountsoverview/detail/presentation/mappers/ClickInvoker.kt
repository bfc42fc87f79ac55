/*
 * Adapts a no-argument lambda into a View callback, ignoring the view.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers

import android.view.View

class ClickInvoker(
    private val action: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) = action()
}
