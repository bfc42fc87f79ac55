/*
 * Koin factory lambda that builds the VirtualisModuleEntry; its unnamed second argument is
 * resolved by that constructor parameter's type.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CardsSharedModelProvider: Scope.(ParametersHolder) -> VirtualisModuleEntry = {
        VirtualisModuleEntry(
            coordinator = get(),
            get(),
            dispatcherService = get()
        )
}
