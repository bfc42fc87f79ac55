/*
 * A Koin definition that creates a VirtualisModuleProvider from the CoreConfiguration resolved in
 * the scope; parameters are ignored.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.virtualis.VirtualisModuleProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VirtualisFactory : (Scope, ParametersHolder) -> VirtualisModuleProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VirtualisModuleProvider {
        return  VirtualisModuleProvider(scope.get<CoreConfiguration>())
    }
}
