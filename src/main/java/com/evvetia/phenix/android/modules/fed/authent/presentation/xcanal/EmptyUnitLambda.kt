/*
 * A reusable no-op () -> Unit passed to coordinator.performAction.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
