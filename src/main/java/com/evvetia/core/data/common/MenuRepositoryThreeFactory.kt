/*
 * Constructs the MainMenuSource singleton that CommonModules registers, resolving its three
 * constructor arguments from the calling Koin scope; a missing binding makes that resolution
 * throw.
 */
package com.evvetia.core.data.common

import com.evvetia.core.data.common.menu.MainMenuSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuRepositoryThreeFactory :
    (Scope, ParametersHolder) -> @ParameterName("value") MainMenuSource {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): @ParameterName("value") MainMenuSource = MainMenuSource(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
