/*
 * Returns a new NetworkUnavailableFragment through its no-argument constructor, using neither the
 * scope nor the parameters.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.presentation.network.NetworkUnavailableFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkUnavailableFragmentDefinition :
    Function2<Scope, ParametersHolder, NetworkUnavailableFragment> {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkUnavailableFragment {
        // No arguments are passed, so any data the fragment needs must come from elsewhere.
        return NetworkUnavailableFragment()
    }
}
