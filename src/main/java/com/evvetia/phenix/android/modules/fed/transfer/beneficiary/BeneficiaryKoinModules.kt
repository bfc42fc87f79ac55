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
import org.koin.dsl.module

object BeneficiaryKoinModules {

    /**
     * Definitions resolve each other across these modules, so the whole list has to be loaded
     * together. For example, the detail view model's deleteBeneficiaryRepository comes from the
     * delete module.
     */
    val modules = listOf<Module>(
        module {
            // common
            factory {
                // A factory returns a new fragment or view model on every get(), so no state
                // carries over from one screen instance to the next.
                BeneficiaryDelayDialog()
            }

            factory {
                BeneficiaryDelayViewModel(
                    repository = get()
                )
            }

            // One holder for the whole Koin context, so a beneficiary stored here stays visible to
            // every screen that gets it until Koin stops.
            single {
                SelectedBeneficiaryHolder()
            }

            single {
                BeneficiaryFlowRepository(
                    dispatchersFacade = get()
                )
            }

            // Koin keeps one BeneficiarySharedModel per open scope of this type and releases it
            // when that scope closes, so screens sharing the scope see the same instance and a new
            // scope starts fresh.
            scope<BeneficiarySharedModel> {
                scoped {
                    BeneficiarySharedModel()
                }
            }

            // usecase
            single {
                // Created once and reused, so both repositories it gets are fixed for the life of
                // the Koin context.
                HasBeneficiaries(
                    transferBeneficiaryDelayRepository = get(),
                    creditAccountRepository = get()
                )
            }
        },

        module {
            // overview
            factory {
                BeneficiaryOverviewFragment()
            }

            factory {
                BeneficiaryOverviewViewModel(
                    repository = get(),
                    buildInfoService = get()
                )
            }

            // Singletons live as long as the Koin context, so anything these repositories keep is
            // shared by every screen of the feature.
            single {
                BeneficiaryOverviewRepository(
                    dataSource = get(),
                    dispatchersFacade = get(),
                    transferCreditMapper = get()
                )
            }

            single {
                BeneficiaryDataSource(
                    location = get(),
                    gateways = get()
                )
            }
        },

        module {
            // detail
            factory {
                TransferBeneficiaryDetailFragment()
            }

            factory {
                BeneficiaryDetailViewModel(
                    repository = get(),
                    deleteBeneficiaryRepository = get(),
                    buildInfoService = get()
                )
            }

            single {
                BeneficiaryDetailRepository(
                    dispatchersFacade = get(),
                    deleteBeneficiaryDataSource = get(),
                    detailBeneficiaryDataSource = get(),
                    renameBeneficiaryDataSource = get(),
                    dataCache = get()
                )
            }
        },

        module {
            // delete
            factory {
                TransferBeneficiaryDeleteDialogFragment()
            }

            factory {
                BeneficiaryDeleteViewModel(
                    repository = get()
                )
            }

            single {
                DeleteBeneficiaryRepository(
                    dataSource = get(),
                    dispatchersFacade = get()
                )
            }
        },

        module {
            // create
            factory {
                TransferBeneficiaryCreateStepInputFragment()
            }

            // Each get() needs a definition reachable from where this view model is created, or
            // Koin throws when building it.
            factory {
                TransferBeneficiaryCreateStepInputViewModel(
                    repository = get(),
                    errorDialogBuilder = get(),
                    acpVerifyService = get(),
                    caepVerifyService = get(),
                    ibanHelper = get()
                )
            }

            factory {
                TransferBeneficiaryCreateStepSummaryFragment()
            }

            factory {
                TransferBeneficiaryCreateStepSummaryViewModel(
                    repository = get()
                )
            }

            factory {
                TransferBeneficiaryCreateStepConfirmationFragment()
            }

            factory {
                TransferBeneficiaryCreateStepConfirmationViewModel(
                    repository = get()
                )
            }

            single {
                CreateBeneficiaryRepository(
                    dataSource = get(),
                    dataCache = get(),
                    dispatchersFacade = get(),
                    transferServiceMapper = get()
                )
            }

            // Same scoping rule as the shared model above: one instance per open scope of this
            // type, released on close, rather than one for the whole app.
            scope<TransferBeneficiaryCreateSharedModel> {
                scoped {
                    TransferBeneficiaryCreateSharedModel()
                }
            }

            // Bound to a scope of this type, so each open scope holds its own builder instead of
            // sharing one app-wide.
            scope<ErrorDialogBuilder> {
                scoped {
                    ErrorDialogBuilder()
                }
            }
        }
    )
}
