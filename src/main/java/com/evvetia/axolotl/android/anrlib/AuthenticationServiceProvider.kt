/*
 * Koin definition function that obtains the AuthenticationService through its getInstance factory,
 * passing the Android Context bound in the scope; the parameters holder is unused.
 */
package com.evvetia.axolotl.android.anrlib

import android.content.Context
import com.evvetia.anrlib.core.services.authentication.impl.AuthenticationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthenticationServiceProvider : (Scope, ParametersHolder) -> AuthenticationService {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthenticationService {
        return AuthenticationService.getInstance(scope.get<Context>())
    }
}
