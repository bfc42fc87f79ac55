/*
 * Koin factory that builds CardsModuleImpl from the CoreConfiguration resolved in the given scope
 * and ignores the parameters. Resolution throws if no CoreConfiguration is registered.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.cards.CardsModuleImpl
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardsModuleFactory : (Scope, ParametersHolder) -> CardsModuleImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardsModuleImpl =
        CardsModuleImpl(
            scope.get<CoreConfiguration>()
        )
}
