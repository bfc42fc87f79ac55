/*
 * Resolves PositionProvider from the calling Koin scope and hands back the PositionConfiguration
 * from its getConfiguration(). The parameter holder passed in is never read.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.modules.position.PositionConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.position.PositionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PositionSingleton : (Scope, ParametersHolder) -> PositionConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): PositionConfiguration {
        return scope.get<PositionProvider>().getConfiguration()
    }
}
