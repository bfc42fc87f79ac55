package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import org.koin.core.module.Module

internal object TechnicalModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // One coordinator is shared by the overview and detail view models.
            single { SavingOverviewCoordinator() }

            // This hands out the existing ModuleEntry value and builds nothing new.
            single<CatalogModule> { ModuleEntry }
        }
    }
}
