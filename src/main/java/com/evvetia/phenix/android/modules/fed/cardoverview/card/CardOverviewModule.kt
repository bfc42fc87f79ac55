/*
 * Declares the Koin definitions for the card overview screen: a new fragment and view model on
 * every request, backed by one shared CardOverviewRepository.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card

import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.data.CardOverviewRepositoryImpl
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.domain.CardOverviewRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.CardOverviewFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.CardOverviewViewModel
import org.koin.core.module.Module

val CardOverviewModule: Module.() -> Unit = {
    factory { CardOverviewFragment() }
    factory {
        // Arguments resolve by the nine constructor parameter types, and a missing registration
        // throws when the view model is first requested.
        CardOverviewViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<CardOverviewRepository> { CardOverviewRepositoryImpl(get(), get()) }
}
