/*
 * Registers the dematerialization detail screen with Koin: the fragment itself and a view model
 * whose four constructor arguments are all resolved from the container.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.detail

import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.DematerializationDocumentsDetailFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.detail.presentation.DematerializationDocumentsDetailFragmentViewModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object DetailModule {
val modules = listOf(
    module {
        fragment { DematerializationDocumentsDetailFragment() }
        // Each get() resolves by constructor parameter type, so every dependency must already be
        // registered.
        viewModel { DematerializationDocumentsDetailFragmentViewModel(get(), get(), get(), get()) }
    }
)
}
