package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling

import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.data.CeilingCardOverviewRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.domain.CeilingOverviewRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation.CeilingCardOverviewViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.data.CeilingCardUpdateRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingUpdateRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.CeilingCardUpdateDialogViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.CeilingCardUpdateSharedModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepInputViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepSummaryViewModel
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepValidateViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object CeilingModules {

    val modules = listOf(
        module {
            viewModel {
                // Each get() is resolved by the type of the matching constructor parameter, so any
                // new or changed parameter needs a binding of that type.
                CeilingCardOverviewViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // One instance is shared by every consumer for as long as the Koin container lives.
            single<CeilingOverviewRepository> {
                CeilingCardOverviewRepository(
                    monitor = get(),
                    cardsApi = get(),
                    moshi = get()
                )
            }
        },
        module {

            // It is bound to the domain interface, so consumers must request
            // CeilingUpdateRepository, not CeilingCardUpdateRepository.
            single<CeilingUpdateRepository> {
                CeilingCardUpdateRepository(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }

            viewModel {
                StepInputViewModel(
                    get(),
                    get(),
                    get()
                )
            }
            viewModel {
                StepSummaryViewModel(
                    get(),
                    get()
                )
            }
            viewModel {
                StepValidateViewModel(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // There is one shared model per scope typed on CeilingCardUpdateSharedModel, and
            // resolving it without such an open scope fails.
            scope<CeilingCardUpdateSharedModel> {
                scoped {
                    CeilingCardUpdateSharedModel(
                        get(),
                        get(),
                        get()
                    )
                }
            }
            // It takes no dependencies, so it can be built even if other bindings here cannot be
            // resolved.
            viewModel {
                CeilingCardUpdateDialogViewModel()
            }
        }
    )

}
