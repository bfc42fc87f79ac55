/*
 * Declares, as a Koin module body, the dependencies of the transfer ceiling overview screen and
 * its update flow; they are registered only when a module is built from this lambda. Each entry
 * gets its construction logic from a named definition value rather than an inline lambda. The
 * update steps use Koin view models, kept per ViewModelStoreOwner. The overview view model, the
 * update view model and the CeilingUpdateStateViewModelFactory entry are scoped to
 * TransferCeilingOverviewViewModel, TransferCeilingUpdateSharedModel and CeilingInputDialogData
 * scopes respectively.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.domain.CeilingRepository
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewViewModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputDestinationFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepInputFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepSummaryFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment.TransferCeilingUpdateStepValidateFragment
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.CeilingInputDialogData
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputDestinationViewModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputViewModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepSummaryViewModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepValidateViewModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.TransferCeilingUpdateSharedModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

/**
 * Fragments use factory, so every lookup builds a new instance. Scoped entries live only as long
 * as a scope of their declared type. CeilingRepository is a single, so all callers share one
 * instance.
 */
val TransferCeilingModuleDefinition: ModuleDeclaration = {

    // region overview screen
    factory(definition = OverviewFragmentFactory)
    scope<TransferCeilingOverviewViewModel> { scoped(definition = OverviewViewModelFactory) }
    // endregion

    // region ceiling update process
    factory(definition = StepInputFragmentFactory)
    factory(definition = StepInputDestinationFragmentFactory)
    factory(definition = StepSummaryFragmentFactory)
    factory(definition = StepValidateFragmentFactory)
    factory(definition = CeilingUpdateFragmentFactory)

    scope<CeilingInputDialogData> { scoped(definition = CeilingUpdateStateViewModelFactory) }
    single<CeilingRepository>(definition = CeilingRepositoryFactory)
    // view models for ceiling update process
    viewModel(definition = StepInputViewModelFactory)
    viewModel(definition = StepInputDestinationViewModelFactory)
    viewModel(definition = StepSummaryViewModelFactory)
    viewModel(definition = StepValidateViewModelFactory)

    scope<TransferCeilingUpdateSharedModel> {
        // Lookups through the same TransferCeilingUpdateSharedModel scope share this instance,
        // while each new scope of that type builds its own. It can only be resolved from inside
        // such a scope.
        scoped(definition = CeilingUpdateViewModelFactory)
    }

        // endregion
}
