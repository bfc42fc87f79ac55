package com.evvetia.phenix.android.modules.fed.authent.utils

/**
 * Shared no-op for parameters that need a () -> Unit callback.
 */
object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
