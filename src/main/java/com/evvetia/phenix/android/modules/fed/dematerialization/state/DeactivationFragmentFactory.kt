/*
 * Koin definition function that returns a fresh DematerializationDeactivationFragment each time,
 * without using the scope or the parameters.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeactivationFragmentFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DematerializationDeactivationFragment()
    }

}
