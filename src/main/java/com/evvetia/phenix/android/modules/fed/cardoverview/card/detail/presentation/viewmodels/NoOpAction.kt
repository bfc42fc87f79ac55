/*
 * Singleton () -> Unit callback that does nothing when invoked.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

/**
 * NoOp
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
