/*
 * Koin definition function returning CypherService.getInstance for the scope's Android Context, so
 * the instance comes from the service's own factory method rather than a constructor call.
 */
package com.evvetia.axolotl.android.anrlib

import android.content.Context
import com.evvetia.mobile.component.security.services.sso.CypherService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CypherServiceProvider : (Scope, ParametersHolder) -> CypherService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CypherService {
        return CypherService.getInstance(scope.get<Context>())
    }
}
