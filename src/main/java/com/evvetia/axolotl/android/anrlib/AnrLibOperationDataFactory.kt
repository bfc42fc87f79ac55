package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.AnrLibAxolotlOperationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnrLibOperationDataFactory : (Scope, ParametersHolder) -> AnrLibAxolotlOperationAction {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnrLibAxolotlOperationAction {
        // Each scope.get() infers its type from the constructor parameter; an unbound type throws
        // when this runs.
        return AnrLibAxolotlOperationAction(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
