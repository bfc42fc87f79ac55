/*
 * Callable that writes a fixed debug message through the fragment's monitor and has no other
 * effect.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation

/**
 * Class to handle failure
 */
class LogFailureAction(private val fragment: DetailVirtualCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.monitor.logD("DetailVirtualCardFragment - CallbackFailure")
    }
}
