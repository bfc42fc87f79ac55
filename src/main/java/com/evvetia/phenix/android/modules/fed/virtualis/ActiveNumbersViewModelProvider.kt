/*
 * Koin factory lambda that builds an ActiveNumbersViewModel, resolving its resource repository,
 * repository, dispatcher and coordinator from the calling scope by type.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation.ActiveNumbersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ActiveNumbersViewModelProvider : Scope.(ParametersHolder) -> ActiveNumbersViewModel = {
        ActiveNumbersViewModel(
            resourceRepository = get(),
            repository = get(),
            dispatcher = get(),
            coordinator = get()
        )
}
