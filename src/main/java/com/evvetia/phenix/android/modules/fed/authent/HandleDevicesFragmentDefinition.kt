/*
 * Koin definition that returns a new HandleDevicesFragment on every invoke, using neither the
 * scope nor the passed parameters.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.handledevices.HandleDevicesFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandleDevicesFragmentDefinition : Function2<Scope, ParametersHolder, HandleDevicesFragment> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HandleDevicesFragment {
        return HandleDevicesFragment()
    }
}
