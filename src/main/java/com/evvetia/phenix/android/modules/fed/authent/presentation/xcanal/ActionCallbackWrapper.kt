/*
 * Wraps a no-argument action in a function object that forwards each call to it.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

internal class ActionCallbackWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
