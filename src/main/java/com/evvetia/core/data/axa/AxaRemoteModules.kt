package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin modules of the configuration that the remote services are called with: the authentication
 * module's identity and service addresses, for the production environment.
 */
object AxaRemoteModules {
    val modules: List<Module> = listOf(
        module {
            single<FunctionalCatalogModules.FunctionalCatalogModule>(
                definition = AuthentFactory(FunctionalCatalogConfiguration.ENVIRONMENT_PROD)
            )
        }
    )
}
