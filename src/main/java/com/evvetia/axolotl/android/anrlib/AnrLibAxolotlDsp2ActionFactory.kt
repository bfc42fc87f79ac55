/*
 * Koin definition function that builds an AnrLibAxolotlDsp2Action from seven dependencies, each
 * resolved from the scope by the type Kotlin infers from the matching constructor parameter.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlDsp2Action
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnrLibAxolotlDsp2ActionFactory : (Scope, ParametersHolder) -> AnrLibAxolotlDsp2Action {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnrLibAxolotlDsp2Action {
        // If any of the seven types has no binding, scope.get() throws when this runs, not when
        // the module loads.
        return AnrLibAxolotlDsp2Action(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
