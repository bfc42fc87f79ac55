/*
 * Declares the Koin definitions for card detail. The fragment and both view models are factories,
 * so each request builds a new instance, while the detail repository is one shared single. Dialog
 * buttons live in a named scope and exist once per scope instance.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.data.CardDetailRepositoryImpl
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardDetailRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.fragments.CardDetailFragment
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardConfirmationViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDialogButtons
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

val CardDetailModule: Module.() -> Unit = {
    factory { CardDetailFragment() }
    factory {
        // Each positional get() resolves by the type of the matching constructor parameter, so the
        // count must match the constructor and every type must be registered in a loaded module.
        CardDetailFragmentViewModel(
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
    factory { CardConfirmationViewModel(get(), get(), get()) }
    single<CardDetailRepository> { CardDetailRepositoryImpl(get(), get(), get(), get()) }

    // Scoped
    scope(named<CardDialogButtons>()) {
        // Yields one CardDialogButtons per scope instance, reachable only from a scope created
        // with this qualifier.
        scoped {
            CardDialogButtons(resourcesRepository = get())
        }
    }
}
