package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.EntryIbanBicModule
import com.evvetia.phenix.android.modules.fed.ibanbic.data.IbanBicRepositoryImpl
import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragment
import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragmentViewModel
import org.koin.dsl.module

object IbanBicModule {
    val modules = listOf(
        module {
            // Fragment and view model are factories, so each injection gets a fresh instance; the
            // other bindings are shared singletons.
            factory { IbanBicFragment() }
            factory { IbanBicFragmentViewModel() }
            single { EntryIbanBicModule() }
            single { IbanBicCoordinatorImpl(get(), get(), get(), get()) }
            single { IbanBicRepositoryImpl(get(), get(), get()) }
            // Bound under the interface type so that lookups of IbanBicConfiguration resolve to
            // this router instance.
            single<IbanBicConfiguration> { ModuleRouterImpl() }
        }
    )
}
