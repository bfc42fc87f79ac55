/*
 * Koin definition function that builds a new DematerializationActivationFragment on every call. It
 * ignores both the scope and any parameters passed in.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActivationFragmentFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DematerializationActivationFragment()
    }

}
