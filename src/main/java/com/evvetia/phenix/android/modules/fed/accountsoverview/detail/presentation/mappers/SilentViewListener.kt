/*
 * Supplies one shared View callback that ignores its view; construction is possible only
 * internally.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers

import android.view.View

class SilentViewListener private constructor() : (View) -> Unit {
    override fun invoke(view: View) = Unit

    companion object {
        val instance = SilentViewListener()
    }
}
