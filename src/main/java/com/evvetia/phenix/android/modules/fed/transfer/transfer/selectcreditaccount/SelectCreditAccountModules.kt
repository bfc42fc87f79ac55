/*
 * Builds two Koin modules that wire the credit-account selection screens, the trusted-beneficiary
 * screens and their data sources. Factory definitions give a new object per request, single
 * definitions share one object across the container, and scoped definitions share one object per
 * open scope of the matching qualifier. Constructors passed to new have each parameter resolved by
 * get, so those dependencies must be registered in some loaded module.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount

import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.data.TransferCapabilityRepositoryImpl
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStateSource
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.data.SelectCreditRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.domain.CreditAccountRepository
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.SelectCreditAccountFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.SelectCreditAccountViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiaryFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiaryState
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiaryViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.information.InformationViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.information.TrustedBeneficiaryInformationDialog
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditAccountListFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditAccountListViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditTabsSharedModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogModel
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Select account modules
 */
val selectCreditAccountModules: List<Module> = listOf(
    module {
        factory<SelectCreditAccountFragment> { SelectCreditAccountFragment() }
        // Registered as a plain factory rather than with the viewModel DSL, so every injection
        // builds a fresh instance.
        factory<SelectCreditAccountViewModel> { new(::SelectCreditAccountViewModel) }

        factory<CreditAccountListFragment> { CreditAccountListFragment() }
        factory<CreditAccountListViewModel> { new(::CreditAccountListViewModel) }

        // Instances here live as long as one scope named by CreditTabsSharedModel, so every
        // component that opens that scope receives the same object.
        scope(named<CreditTabsSharedModel>()) {
            scoped(definition = creditAccountListSharedFlowDefinition)
        }

        // One repository instance is kept for the whole container and shared by every screen that
        // asks for the interface.
        single<CreditAccountRepository> { new(::SelectCreditRepository) }

        factory<InvalidTransferDialogFragment> { InvalidTransferDialogFragment() }
        scope(named<InvalidTransferDialogModel>()) {
            scoped { new(::InvalidTransferDialogModel) }
            // Aliases the generic dialog model to the scoped InvalidTransferDialogModel, so both
            // lookups inside one scope yield the same object.
            scoped<DsFullScreenDialogSharedModel> { get<InvalidTransferDialogModel>() }
        }
        // Only the TransferStateSource type is bound, so callers asking for
        // TransferCapabilityRepositoryImpl directly won't resolve this definition.
        single<TransferStateSource> { new(::TransferCapabilityRepositoryImpl) }
    },

    /*
    Trusted beneficiary
     */
    module {
        // Registered through the fragment DSL, so the fragment can be created by Koin's fragment
        // factory.
        fragment { TrustedBeneficiaryFragment() }
        // The viewModel DSL ties the instance to the owner's ViewModelStore, keeping it across
        // configuration changes.
        viewModel {
            TrustedBeneficiaryViewModel(
                resourcesRepository = get(),
                coordinator = get<TransferCoordinator>(),
            )
        }
        fragment { TrustedBeneficiaryInformationDialog() }
        viewModel {
            InformationViewModel(
                resourcesRepository = get()
            )
        }
        // Scoped by the TrustedBeneficiaryState type, so screens sharing that scope work on a
        // single state object.
        scope<TrustedBeneficiaryState> {
            scoped {
                TrustedBeneficiaryState()
            }
        }
    }
)
