/*
 * Wraps an optional lambda as a View callback that does nothing when it is null.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers

import android.view.View

class NullableClickInvoker(
    private val action: (() -> Unit)?
) : (View) -> Unit {
    override fun invoke(view: View) {
        action?.invoke()
    }
}
