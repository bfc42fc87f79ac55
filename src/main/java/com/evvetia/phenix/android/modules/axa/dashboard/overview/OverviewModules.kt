package com.evvetia.phenix.android.modules.axa.dashboard.overview

import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewRepository
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyOverviewItems
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object OverviewModules {

    private val overviewModule = module {
        // The fragment and view model are factories and are rebuilt on every get, while the use
        // case and repository below are shared singles.
        factory(
            definition = ProxyFragmentFactory.instance
        )
        factory(
            definition = ProxyViewModelFactory.instance
        )
        single<ProxyOverviewUseCase>(
            definition = ProxyUseCaseFactory.instance
        )
        single<ProxyOverviewRepository>(
            definition = ProxyDataSourceFactory.instance
        )
        // ProxyOverviewItems can only be resolved inside a scope opened with this qualifier;
        // resolving it from the root scope fails.
        scope(qualifier = named<ProxyOverviewItems>()) {
            scoped(definition = ProxyPresenterFactory.instance)
        }
    }

    val modules: List<Module> = listOf(
        overviewModule
    )
}
