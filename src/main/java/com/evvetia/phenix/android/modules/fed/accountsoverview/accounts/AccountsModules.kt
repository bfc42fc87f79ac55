/*
 * Registers the accounts overview screen with Koin: its fragment, its view model, a single
 * AccountsStreams backed by AccountsRepository, and a single AccountsOverviewConfiguration. The
 * view model's six and the repository's five constructor arguments are resolved by type with
 * get(), so each needs a matching definition in the loaded modules.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule.ConfigurationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data.AccountsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountsStreams
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsOverviewFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsOverviewViewModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val accountsModules: List<Module> = listOf(
    module {
        fragment {
            AccountsOverviewFragment()
        }

        viewModel {
            AccountsOverviewViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // Bound only as AccountsStreams, so consumers must request that interface and not
        // AccountsRepository.
        single<AccountsStreams> {
            AccountsRepository(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // Read once, when first requested, and then reused for the life of the Koin container.
        single<AccountsOverviewConfiguration> {
            get<ConfigurationRepository>().getConfiguration()
        }
    }
)
