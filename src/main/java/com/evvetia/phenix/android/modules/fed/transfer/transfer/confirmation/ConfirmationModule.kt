/*
 * Registers the confirmation step's dependencies with Koin. The view model is created per request,
 * the repository is a single instance bound to its domain interface, and the fragment is created
 * through Koin's fragment factory.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation

import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.data.ConfirmationRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.domain.ConfirmationRepository as IConfirmationRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation.ConfirmationFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation.ConfirmationFragmentViewModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object ConfirmationModule {

    /**
     * Koin modules of the transfer confirmation step
     */
    val modules = listOf(
        module {

            // ViewModels
            viewModel {
                // Each get() is resolved by its parameter type. Every one of the six constructor
                // parameters needs a matching definition in a loaded module, or creation fails
                // when the view model is requested.
                ConfirmationFragmentViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }

            // Repository
            single<IConfirmationRepository> { ConfirmationRepository(get(), get(), get(), get(), get(), get(), get()) }

            // Fragment
            fragment { ConfirmationFragment() }
        }
    )
}
