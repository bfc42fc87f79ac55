/*
 * Builds an EnrolledUsersTabs from four dependencies looked up in the Koin scope handed to invoke,
 * returning a new instance on every call typed only as Any.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.LoginNavigationItems
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersTabs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthentInteractorFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // Each get runs at call time, left to right; if the scope has no definition for any of
        // these types, Koin throws and no tabs object is built.
        return EnrolledUsersTabs(
            scope.get<Navigator>(),
            scope.get<ResourceProvider>(),
            scope.get<AuthenticationFlowCoordinator>(),
            scope.get<LoginNavigationItems>()
        )
    }
}
