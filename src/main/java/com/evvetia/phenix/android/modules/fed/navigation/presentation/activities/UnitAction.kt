package com.evvetia.phenix.android.modules.fed.navigation.presentation.activities

/**
 * No-op action returning [Unit].
 */
object UnitAction : () -> Unit {
    /**
     * Singleton, so all callers share one instance; invoking it has no effect beyond returning
     * Unit.
     */
    override fun invoke(): Unit = Unit
}
