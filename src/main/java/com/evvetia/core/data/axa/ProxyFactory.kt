/*
 * A Koin definition that creates a ProxyConfigProvider with no arguments; the scope and parameters
 * are unused.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.proxy.ProxyConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProxyFactory : (Scope, ParametersHolder) -> ProxyConfigProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProxyConfigProvider {
        return  ProxyConfigProvider()
    }
}
