/*
 * Koin definition function that creates a new DematerializationDigipostActivationFragment on every
 * call, ignoring the scope and the parameters.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigipostActivationFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DigipostActivationFragmentFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DematerializationDigipostActivationFragment()
    }

}
