/*
 * A no-argument Boolean function that returns false on every call.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation

internal object AlwaysFalse : () -> Boolean {
    override fun invoke() = false
}
