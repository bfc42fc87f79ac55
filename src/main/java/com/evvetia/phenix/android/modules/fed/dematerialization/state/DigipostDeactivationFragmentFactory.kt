/*
 * Koin definition function that creates a new DematerializationDigiposteDeactivationFragment on
 * each call, without reading the scope or the parameters.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state

import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DigipostDeactivationFragmentFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return DematerializationDigiposteDeactivationFragment()
    }

}
