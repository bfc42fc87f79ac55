/*
 * Builds the MenuCoordinator for Koin by resolving each constructor argument from the scope by its
 * declared type and ignoring the parameters holder, so every argument type must already be defined
 * in the graph or get() fails.
 */
package com.evvetia.phenix.android.modules.fed.menu

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuCoordinatorDefinition : (Scope, ParametersHolder) -> MenuCoordinator {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MenuCoordinator =
        MenuCoordinator(
            router = scope.get(),
            navigator = scope.get(),
            outGoing = scope.get(),
            outgoingUrl = scope.get(),
            frameRepository = scope.get(),
            openConsentUi = scope.get(),
            openChatUi = scope.get()
        )
}
