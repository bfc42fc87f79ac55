/*
 * Supplies the factory Koin calls the first time MenuFlagUseCase is requested. Because it is
 * registered with single, the DefaultMenuUseCase it builds is reused after that.
 */
package com.evvetia.phenix.android.modules.fed.menu.common

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration
import com.evvetia.phenix.android.modules.fed.menu.common.domain.usecases.DefaultMenuUseCase
import com.evvetia.phenix.android.modules.fed.menu.common.domain.usecases.MenuFlagUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition creating the menu use case from the menu configuration.
 */
object MenuUseCaseDefinition : (Scope, ParametersHolder) -> MenuFlagUseCase {
    /**
     * MenuConfiguration must already be resolvable from this scope, or scope.get throws; the
     * parameter holder is ignored.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MenuFlagUseCase =
        DefaultMenuUseCase(configuration = scope.get<MenuConfiguration>())
}
