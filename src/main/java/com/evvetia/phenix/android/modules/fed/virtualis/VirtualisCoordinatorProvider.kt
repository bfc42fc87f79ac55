/*
 * Koin factory lambda that builds the VirtualisCoordinator, resolving its dispatcher, repository,
 * router, monitor, navigator, outgoing and outgoingUrl dependencies by type.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val VirtualisCoordinatorProvider : Scope.(ParametersHolder) -> VirtualisCoordinator = {
    VirtualisCoordinator(
        dispatcher = get(),
        repository = get(),
        router = get(),
        monitor = get(),
        navigator = get(),
        outgoing = get(),
        outgoingUrl = get()
    )
}
