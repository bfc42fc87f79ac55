/*
 * Koin definition that creates a new IbanBicConfigProvider on each call and takes no dependencies
 * from the scope or holder.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.ibanbic.IbanBicConfigProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IbanBicDefinition : (Scope, ParametersHolder) -> IbanBicConfigProvider {
    override fun invoke(scope: Scope, holder: ParametersHolder): IbanBicConfigProvider {
        return IbanBicConfigProvider()
    }
}
