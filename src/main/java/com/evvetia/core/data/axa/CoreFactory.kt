/*
 * A Koin definition that creates a CoreConfigProvider from its fixed index alone, using neither
 * the scope nor any parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.core.CoreConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CoreFactory(private val index: Int) : (Scope, ParametersHolder) -> CoreConfigProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoreConfigProvider {
        return CoreConfigProvider(index)
    }
}
