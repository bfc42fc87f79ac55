/*
 * Registers the IBAN/BIC feature's objects in a single Koin module. The fragment and the view
 * model are built anew on each request. The entry point, coordinator, repository and configuration
 * each keep one shared instance, built by the matching factory object.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicRepository
import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragment
import org.koin.dsl.module

object IbanBicModule {
    val modules = listOf(
        module {
            factory { IbanBicFragment() }
            factory(definition = IbanBicViewModelFactory.instance)
            // The type is fully qualified because this core IbanBicModule has the same simple name
            // as the enclosing object.
            single<com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule>(definition = IbanBicEntryFactory.instance)
            single(definition = IbanBicCoordinatorFactory.instance)
            single<IbanBicRepository>(definition = IbanBicRepositoryFactory.instance)
            single<IbanBicConfiguration>(definition = ModuleRouterFactory.instance)
        }
    )
}
