/*
 * Returns a fresh AuthenticationXCanalFragment on every call through its no-argument constructor;
 * the scope is not consulted, so no dependency is passed in here.
 */
package com.evvetia.phenix.android.modules.fed.authent

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.AuthenticationXCanalFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthenticationXCanalFragmentFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return AuthenticationXCanalFragment()
    }
}
