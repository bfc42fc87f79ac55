/*
 * Supplies a new NavigationHolder, built without dependencies, on each call; neither the scope nor
 * the parameters are used.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationDomainDefinition :
    Function2<Scope, ParametersHolder, NavigationHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationHolder {
        return NavigationHolder()
    }
}
