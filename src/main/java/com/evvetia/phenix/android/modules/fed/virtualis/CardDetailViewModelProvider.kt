/*
 * Koin factory lambda that builds a CardDetailViewModel, resolving its resources, real-card
 * repository, authentication configuration, dispatcher and coordinator from the calling scope by
 * type.
 */
package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CardDetailViewModelProvider : Scope.(ParametersHolder) -> CardDetailViewModel = {
        CardDetailViewModel(
            resourceRepository = get(),
            realCardsRepository = get(),
            authenticationConfiguration = get(),
            dispatcher = get(),
            coordinator = get()
        )
}
