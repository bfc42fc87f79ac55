/*
 * Koin definition function returning UserService.getInstance for the scope's Android Context, so
 * the service's own factory, not this function, controls instance creation.
 */
package com.evvetia.axolotl.android.anrlib

import android.content.Context
import com.evvetia.anrlib.core.services.user.impl.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserServiceProvider : (Scope, ParametersHolder) -> UserService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserService {
        return UserService.getInstance(scope.get<Context>())
    }
}
