/*
 * Koin definition function that creates a FeatureFlippingAction from four scope-resolved
 * dependencies, each typed by its constructor position; resolution fails at invocation if any of
 * these types lacks a binding.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.FeatureFlippingAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureFlippingDataFactory : (Scope, ParametersHolder) -> FeatureFlippingAction {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureFlippingAction {
        return FeatureFlippingAction(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
