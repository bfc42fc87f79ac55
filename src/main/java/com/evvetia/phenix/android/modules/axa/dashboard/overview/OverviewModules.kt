/*
 * Declares the Koin module for the proxy accounts overview: the fragment and view model are built
 * afresh on each lookup by factory definitions, the use case and repository are single instances,
 * and ProxyOverviewItems lives inside its own named scope. Each definition delegates to a shared
 * factory object, so the constructor wiring lives in those classes.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview

import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewRepository
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewUseCase
import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragment
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyOverviewItems
import com.evvetia.phenix.android.modules.fed.proxyoverview.ProxyOverviewConstants
import com.evvetia.phenix.android.modules.fed.proxyoverview.ProxyOverviewModuleEntry
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object OverviewModules {

    private val overviewModule = module {
        factory(
            definition = ProxyFragmentFactory.instance
        )
        factory(
            definition = ProxyViewModelFactory.instance
        )
        // One use case instance for the container's lifetime, shared by every view model built
        // from the definition above.
        single<ProxyOverviewUseCase>(
            definition = ProxyUseCaseFactory.instance
        )
        single<ProxyOverviewRepository>(
            definition = ProxyDataSourceFactory.instance
        )
        // Resolvable only from a scope created with this qualifier; each such scope gets its own
        // ProxyOverviewItems.
        scope(qualifier = named<ProxyOverviewItems>()) {
            scoped(definition = ProxyPresenterFactory.instance)
        }
        // Entry of the proxy overview module: its OVERVIEW target opens the proxy accounts screen.
        single<ProxyOverviewModule> {
            // Both get() calls are resolved by the constructors' parameter types.
            ProxyOverviewModuleEntry(ProxyOverviewConstants(get(), ProxyAccountsOverviewFragment::class.java), get())
        }
    }

    val modules: List<Module> = listOf(
        overviewModule
    )
}
