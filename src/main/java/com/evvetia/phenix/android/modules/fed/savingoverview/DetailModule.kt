/*
 * Declares the saving detail graph: a fragment, a view model, a singleton detail repository, and
 * two definitions living only inside scopes keyed by shared-model types.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.repositories.SavingDetailRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.CustomAccountLabelSharedModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.OperationsSharedModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object DetailModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            fragment(definition = SavingDetailFragmentFactory)
            viewModel(definition = SavingDetailViewModelFactory)
            single<SavingDetailRepository>(definition = DetailRepositoryFactory)

            // Instances here exist only inside a scope created for CustomAccountLabelSharedModel
            // and are released when that scope closes, so each such scope gets its own.
            scope<CustomAccountLabelSharedModel> {
                scoped(definition = CustomAccountLabelSharedModelFactory)
            }

            scope<OperationsSharedModel> {
                scoped(definition = OperationsSharedModelFactory)
            }
        }
    }
}
