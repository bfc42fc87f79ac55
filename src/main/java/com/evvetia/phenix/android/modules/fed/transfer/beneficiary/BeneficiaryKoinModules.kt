/*
 * Builds the Koin dependency graph for the beneficiary feature as five modules: common pieces
 * first, then overview, detail, delete and create. Each module mixes factory definitions, which
 * give a fresh instance on every request, with single definitions that live as long as the Koin
 * context, so any state held in those singletons is shared by every consumer that injects them.
 * The scope blocks tie their scoped instances to a scope keyed on a type, so they exist only while
 * such a scope is open. The list has to be loaded into Koin before any of these types is resolved.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryDelayDialog
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryDelayViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiarySharedModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.SelectedBeneficiaryHolder
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.repositories.BeneficiaryFlowRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.data.BeneficiaryDataSource
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain.BeneficiaryOverviewRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepConfirmationFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepInputFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments.TransferBeneficiaryCreateStepSummaryFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.ErrorDialogBuilder
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepConfirmationViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepSummaryViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.presentation.TransferBeneficiaryDeleteDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.presentation.BeneficiaryDeleteViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.domain.DeleteBeneficiaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.TransferBeneficiaryDetailFragment
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.BeneficiaryDetailViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.domain.BeneficiaryDetailRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * As a Kotlin object, the list is built once, on first access, and the same Module instances are
 * handed out every time.
 */
object BeneficiaryKoinModules {

    /**
     * Five modules in one list, so a caller can pass the whole feature to Koin in a single call.
     */
    val modules = listOf<Module>(
        module {
            // common
            // A factory returns a new fragment or view model on every get(), so no state
            // carries over from one screen instance to the next.
            factory(definition = CommonFragmentDefinition)

            factory(definition = CommonViewModelDefinition)

            // The explicit type argument registers the instance under SelectedBeneficiaryHolder,
            // so consumers must ask for that type. One instance serves the whole Koin context, and
            // any value kept in it is seen by every consumer until it is replaced.
            single<SelectedBeneficiaryHolder>(definition = CommonDataDefinition)

            single<BeneficiaryFlowRepository>(definition = CommonRiskScoreDataDefinition)

            // The scoped instance can only be resolved from an open scope of this kind. Each such
            // scope gets its own instance, which is released when that scope closes.
            scope<BeneficiarySharedModel> {
                scoped(definition = BeneficiarySharedModelDefinition)
            }

            // usecase
            // Created once and reused, so the repository it gets is fixed for the life of the Koin
            // context.
            single(definition = BeneficiaryUseCaseDefinition)
        },

        module {
            // overview
            factory(definition = BeneficiaryOverviewFragmentDefinition)

            factory(definition = BeneficiaryOverviewViewModelDefinition)

            // bind makes this same singleton resolvable as BeneficiaryDataSource as well. Both
            // lookups return one object, so state seen through either type is the same.
            single<BeneficiaryOverviewRepository>(definition = BeneficiaryOverviewRepositoryDefinition)
                .bind(BeneficiaryDataSource::class)
        },

        module {
            // detail
            factory(definition = DetailFragmentDefinition)

            factory(definition = BeneficiaryDetailViewModelDefinition)

            single<BeneficiaryDetailRepository>(definition = BeneficiaryDetailRepositoryDefinition)
        },

        module {
            // delete
            factory(definition = DeleteDialogFragmentDefinition)

            factory(definition = DeleteViewModelDefinition)

            single<DeleteBeneficiaryRepository>(definition = DeleteBeneficiaryDataDefinition)
        },

        module {
            // create
            factory(definition = CreateStepInputFragmentDefinition)

            factory(definition = CreateStepInputViewModelDefinition)

            factory(definition = CreateStepSummaryFragmentDefinition)

            factory(definition = CreateStepSummaryViewModelDefinition)

            factory(definition = CreateStepConfirmationFragmentDefinition)

            factory(definition = CreateStepConfirmationViewModelDefinition)

            // The repository lives for the whole Koin context, so all three create steps share the
            // same instance.
            single<CreateBeneficiaryRepository>(definition = CreateBeneficiaryRepositoryDefinition)

            // The shared model lives only as long as its scope. Steps that resolve it from the
            // same scope share one instance; a new scope starts with a fresh one.
            scope<TransferBeneficiaryCreateSharedModel> {
                scoped(definition = CreateSharedModelDefinition)
            }

            // This scope is keyed on a different type from the one above, so its instances are
            // separate and each has its own lifetime.
            scope<ErrorDialogBuilder> {
                scoped(definition = CreateSharedViewModelDefinition)
            }
        }
    )
}
