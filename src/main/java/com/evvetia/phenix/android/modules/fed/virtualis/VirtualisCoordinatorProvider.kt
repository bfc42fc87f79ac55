package com.evvetia.phenix.android.modules.fed.virtualis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All seven collaborators are resolved by name from the receiving scope. If any one is missing,
 * the coordinator is not built.
 */
val VirtualisCoordinatorProvider : Scope.(ParametersHolder) -> VirtualisCoordinator = {
    VirtualisCoordinator(
        dispatcherService = get(),
        cardRepository = get(),
        fragmentRouter = get(),
        technicalLogger = get(),
        navigator = get(),
        appLauncher = get(),
        outgoingUrlProvider = get()
    )
}
