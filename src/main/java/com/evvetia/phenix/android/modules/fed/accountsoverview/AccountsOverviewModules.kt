/*
 * Gathers the Koin modules of the accounts overview feature into one list for loading.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview

import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.accountsModules
import com.evvetia.phenix.android.modules.fed.accountsoverview.common.modules as commonModules
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.AccountsOverviewDetailModules
import org.koin.core.module.Module
import org.koin.dsl.module

object AccountsOverviewModules {

    /**
     * Concatenates the common, detail and accounts module lists with one local module that
     * declares the entry and the coordinator.
     */
    val modules: List<Module> = commonModules +
        AccountsOverviewDetailModules.modules +
        accountsModules +
        listOf<Module>(
            module {
                // The entry is registered under the FunctionalCatalogModule type with no qualifier
                // and without eager start. It is built on first request and gets the coordinator
                // singleton declared next.
                single<FunctionalCatalogModule>(null, false, AccountsOverviewModuleEntryFactory)
                single<AccountsOverviewCoordinator>(
                    null,
                    false,
                    AccountsOverviewCoordinatorFactory
                )
            }
        )
}
