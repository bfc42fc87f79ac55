/*
 * Registers the amount step's Koin bindings: its fragment, view model and one shared validation
 * rules object, plus two dialog scopes. Each dialog scope exposes its own model also as the common
 * full-screen dialog model.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain.rules.AmountValidationRules
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountFragment
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountStepViewModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency.CNYCurrencyDialogModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialog
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialogSharedModel
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AmountModules {

    val modules: List<Module> = listOf(
        module {
            fragment { AmountFragment() }

            // The four arguments are resolved by type from the Koin graph, so each must be
            // declared in a loaded module or creation fails at runtime.
            viewModel { AmountStepViewModel(get(), get(), get(), get()) }

            // Being single, one instance and its validationEnabled flag are shared by every
            // consumer that injects it.
            single { AmountValidationRules(get()) }

            fragment { SelectCurrencyDialog() }

            scope<SelectCurrencyDialogSharedModel> {
                scoped { SelectCurrencyDialogSharedModel(get(), get()) }
                // Inside this scope a request for DsFullScreenDialogSharedModel returns the same
                // scoped SelectCurrencyDialogSharedModel, not a new object, so generic dialog code
                // and currency dialog code share one state.
                scoped<DsFullScreenDialogSharedModel> { get<SelectCurrencyDialogSharedModel>() }
            }

            scope<CNYCurrencyDialogModel> {
                scoped { CNYCurrencyDialogModel(get()) }
                // Same aliasing as the currency dialog scope, for the CNY dialog model.
                scoped<DsFullScreenDialogSharedModel> { get<CNYCurrencyDialogModel>() }
            }
        }
    )
}
